/*
 * Schedules an auto-connect alarm through AlarmScheduler on Robolectric's AlarmManager and reads
 * it back from the shadow. It checks the trigger time and the intent the alarm fires, then cancels
 * the alarm by the same MAC and expects none left.
 */
package autoconnect

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelrano.selterix.receiver.AutoConnectReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The auto-connect alarm: scheduled for one adapter's MAC at the given time, and cancelled again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmSchedulerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!
    private val scheduler = AlarmScheduler(context, alarmManager)

    @Test
    fun schedulesAndCancelsReconnectAlarmForTheMac() {
        scheduler.scheduleAutoConnect(1_800_000_000_000L, "AA:BB:CC:00:11:22")

        // nextScheduledAlarm is the earliest pending alarm, and only one is scheduled here.
        val alarm = shadowOf(alarmManager).nextScheduledAlarm!!
        assertEquals(1_800_000_000_000L, alarm.triggerAtMs)
        // The alarm's PendingIntent must target AutoConnectReceiver and carry the MAC under the
        // extra named mac.
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(AutoConnectReceiver::class.java.name, intent.component!!.className)
        assertEquals("AA:BB:CC:00:11:22", intent.getStringExtra("mac"))

        scheduler.cancelAutoConnect("AA:BB:CC:00:11:22")
        // Cancelling with the same MAC must remove the alarm, so no alarm is pending.
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)
    }
}
