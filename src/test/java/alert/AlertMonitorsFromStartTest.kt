package alert

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.alert.channel.NotificationId
import app.bluetooth.ObdData
import app.database.DatabaseHolder
import app.device.action.DeviceAction
import app.device.action.PerformDeviceAction
import app.obd.sync.ObdDataProcessor
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import com.pelrano.selterix.service.ServiceProcess
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * The alert monitors from the start: App's Koin in the service's process, a logged-in user, an OBD frame read as the
 * service's presenter reads it (ObdDataProcessor), then the analyzers run as it runs them
 * (PerformDeviceAction Start); the alert is read back from the NotificationManager.
 */
@RunWith(AndroidJUnit4::class)
class AlertMonitorsFromStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            stopKoin() // one an earlier test class of this sandbox left running
            AppHost.servers()
        }
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun lowBatteryOfARegisteredClipAlertsAnUnregisteredOneDoesNot() {
        val app = AppHost.app()
        AppHost.logIn()
        shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ServiceProcess.start(app)
        val adapter = SensorDevice("OB:D0:00:00:00:01", DeviceType.OBD_US, DeviceType.OBD_US)
        val processor = AppHost.get<ObdDataProcessor>()
        onRoomThread {
            AppHost.get<DatabaseHolder>().getDatabase().settingsDao.insertDevice(adapter)
            processor.saveCar(Car(false, true, false, true, "VIN1", 1L, adapter.macAddress))
        }
        // Engine off; slot 1 active with low battery, not buckled, at 25 °C; the other slots off.
        val summary = ByteArray(17).also { it[1] = 0b0100_0001; it[9] = 130.toByte() }
        val record = byteArrayOf(0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0, 0, 0, 0, 0, 0, 0, 80)
        val frame = ObdData(summary, listOf(record) + List(7) { ByteArray(14) })
        val clip = CalraZo(false, 0, null, false, "01:02:03:04:05:06", adapter.macAddress)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        read(processor, adapter, frame, emptySet())
        assertNull(notifications.getNotification(NotificationId.LOW_BATTERY.code))

        read(processor, adapter, frame, setOf(clip))
        assertNotNull(notifications.getNotification(NotificationId.LOW_BATTERY.code))
    }

    private fun read(processor: ObdDataProcessor, adapter: SensorDevice, frame: ObdData, registered: Set<CalraZo>) {
        onRoomThread { processor.processObdData(adapter, frame, registered) }
        var done = false
        AppHost.get<PerformDeviceAction>().configure(adapter, DeviceAction.Start).withErrorLogging()
            .subscribe({ done = true }, { throw it })
        AppHost.until { done }
    }

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    private fun onRoomThread(block: () -> Unit) {
        Executors.newSingleThreadExecutor().submit(block).get()
    }
}
