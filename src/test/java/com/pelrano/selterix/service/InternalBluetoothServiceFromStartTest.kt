package com.pelrano.selterix.service

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.PowerManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import app.alert.channel.NotificationId
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import app.obd.sync.SensorDeviceManager
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import stubs.device.StandInBleClient
import stubs.device.StandInPeripheral
import java.util.concurrent.Executors
import org.junit.Assert.assertNull
import bluetooth.binder.InternalBluetoothBinder
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.receiver.SelteRixBootReceiver
import r42.GetMyFamilyIdUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult
import usecase.CreateNewFamilyUseCase

/**
 * The background service from the start: App with its Koin graph, a logged-in user, the service
 * created by the host from the app's own intent.
 */
@RunWith(AndroidJUnit4::class)
class InternalBluetoothServiceFromStartTest {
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

    private fun grant(app: Application) = shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
    )

    /** With the permissions the service goes foreground with its permanent notification and binds. */
    @Test
    fun serviceGoesForegroundAndBinds() {
        val app = AppHost.app()
        AppHost.logIn()
        // The service runs for a family's devices: its start reads the family (none is a crash).
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        grant(app)
        ServiceProcess.start(app)

        val intent = InternalBluetoothService.createIntent(app)
        val controller = Robolectric.buildService(InternalBluetoothService::class.java, intent).create()
        AppHost.until { true }

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(NotificationId.PERMANENT.code)
        assertNotNull(shown)
        assertEquals(NotificationId.PERMANENT.code, shadowOf(controller.get()).lastForegroundNotificationId)
        val binder = InternalBluetoothBinder.Stub.asInterface(controller.get().onBind(intent))
        binder.setEnabled(true)
        end(controller.get())
    }

    /** The system's power-save broadcast reaches the receiver the service registers: on, its alert; off, none. */
    @Test
    fun powerSaveModeAlertsWhileOn() {
        val app = AppHost.app()
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        grant(app)
        ServiceProcess.start(app)
        val service = Robolectric.buildService(InternalBluetoothService::class.java, InternalBluetoothService.createIntent(app)).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val power = shadowOf(app.getSystemService(PowerManager::class.java))

        power.setIsPowerSaveMode(true)
        app.sendBroadcast(Intent("android.os.action.POWER_SAVE_MODE_CHANGED"))
        AppHost.until { notifications.getNotification(NotificationId.POWER_SAVING_ON.code) != null }
        power.setIsPowerSaveMode(false)
        app.sendBroadcast(Intent("android.os.action.POWER_SAVE_MODE_CHANGED"))
        AppHost.until { true }
        assertNull(notifications.getNotification(NotificationId.POWER_SAVING_ON.code))
        end(service)
    }

    /** A time-out through the binder stores the adapter's reconnect time and sets its alarm; the alarm, through the manifest's receiver, clears it and the service connects the adapter. */
    @Test
    fun timeoutSetsTheAutoConnectAlarmWhichClearsIt() {
        val app = AppHost.app()
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        grant(app)
        ServiceProcess.start(app)
        val adapter = StandInPeripheral("OB:D0:00:00:00:09", "adapter", byteArrayOf())
        val known = StandInPeripheral("OB:D0:00:00:00:08", "adapter", byteArrayOf())
        val mac = adapter.macAddress
        loadKoinModules(module { single<RxBleClient> { StandInBleClient(adapter, known) } })
        fun <T> room(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()
        room { AppHost.get<SensorDeviceManager>().registerDevice(SensorDevice(known.macAddress, DeviceType.OBD_EU, DeviceType.OBD_EU)) }
        val intent = InternalBluetoothService.createIntent(app)
        val service = Robolectric.buildService(InternalBluetoothService::class.java, intent).create().get()
        // Registered after the service loaded its devices (it connects the one it knew): only the reconnect connects it.
        AppHost.until { known.connectionState == RxBleConnectionState.CONNECTED }
        room { AppHost.get<SensorDeviceManager>().registerDevice(SensorDevice(mac, DeviceType.OBD_EU, DeviceType.OBD_EU)) }
        fun reconnectAt() = room { AppHost.get<SensorDeviceManager>().getDevice(mac)!!.reconnectAt }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        val before = System.currentTimeMillis()
        InternalBluetoothBinder.Stub.asInterface(service.onBind(intent)).setTimeout(mac, 60_000)
        AppHost.until { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertTrue(alarm.triggerAtMs >= before + 60_000)
        assertEquals(alarm.triggerAtMs, reconnectAt())

        assertEquals(RxBleConnectionState.DISCONNECTED, adapter.connectionState)

        alarms.fireAlarm(alarm)
        AppHost.until { reconnectAt() == 0L }
        // The receiver the service registered connects it again.
        AppHost.until { adapter.connectionState == RxBleConnectionState.CONNECTED }
        end(service)
    }

    /**
     * onDestroy ends the service's process (System.exit); its teardown before that ends the
     * session's work, which would otherwise run on into the next test's stopped Koin.
     */
    private fun end(service: InternalBluetoothService) {
        InternalBluetoothService::class.java.getDeclaredMethod("stopListening").apply { isAccessible = true }.invoke(service)
    }

    /** Boot with a logged-in user but no seat product in the family: the service is not started. */
    @Test
    fun bootWithoutProductsStartsNoService() {
        val app = AppHost.app()
        AppHost.logIn()
        grant(app)

        // Until the receiver has decided: its async broadcast is finished.
        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<SelteRixBootReceiver>().single()
        boot(app) { shadowOf(receiver).originalPendingResult?.let { Shadow.extract<ShadowBroadcastPendingResult>(it).future.isDone } == true }

        assertFalse(InternalBluetoothService::class.java.name in started(app))
    }

    /** Boot with a logged-in user whose family has a seat with a clip: the service starts and goes foreground. */
    @Test
    fun bootWithAClipStartsTheService() {
        val app = AppHost.app()
        AppHost.logIn()
        grant(app)
        AppHost.seatWithClip("boot-seat", car = null)
        // The app in use has read the user's family id; at boot it is read from the cache alone.
        AppHost.onMain { AppHost.get<GetMyFamilyIdUseCase>()() }

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        boot(app) { notifications.getNotification(NotificationId.PERMANENT.code) != null }

        // The host created it in its own process (stubs.host.BoundServices).
        val host = Shadow.extract<Any>(InstrumentationRegistry.getInstrumentation())
        val services = host.javaClass.getDeclaredField("ownProcess").apply { isAccessible = true }.get(host) as Map<*, *>
        end(services.values.filterIsInstance<InternalBluetoothService>().single())
        assertTrue(InternalBluetoothService::class.java.name in started(app))
    }

    /** The system's BOOT_COMPLETED to the manifest's receiver; the looper turns until [done]. */
    private fun boot(app: Application, done: () -> Boolean) {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, SelteRixBootReceiver::class.java))
        AppHost.until(condition = done)
    }

    private fun started(app: Application) =
        generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
}
