/*
 * Schedules and cancels auto-connect alarms through AlarmManager, one per OBD MAC address.
 */
package autoconnect

import android.app.AlarmManager
import android.content.Context
import app.extension.scheduleAlarm
import com.pelrano.selterix.receiver.AutoConnectReceiver

class AlarmScheduler(
    private val context: Context,
    private val alarmManager: AlarmManager,
) {
    /**
     * Builds the pending intent through the same factory call as scheduleAutoConnect, so the
     * address passed here selects which scheduled alarm is cancelled.
     */
    fun cancelAutoConnect(obdMacAddress: String) {
        alarmManager.cancel(AutoConnectReceiver.createPendingIntent(context, obdMacAddress))
    }

    fun scheduleAutoConnect(triggerAtMillis: Long, obdMacAddress: String) {
        alarmManager.scheduleAlarm(
            triggerAtMillis,
            AutoConnectReceiver.createPendingIntent(context, obdMacAddress),
        )
    }
}
