package alert

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.location.LocationManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.alert.channel.NotificationId
import app.bluetooth.ObdData
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties
import ble.SensorDeviceManager
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import preferences.store.SensorSettingsRepository
import stubs.device.StandInBleClient
import stubs.device.StandInPeripheral
import app.commands.ClipIdentifier
import app.commands.TimedEvent
import app.device3.EventReporter
import app.device3.SensorSessionController
import app.database.DatabaseHolder
import app.device.action.DeviceAction
import app.device.action.PerformDeviceAction
import app.obd.sync.ObdDataProcessor
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.AppHost.ALERT_MILLIS
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import com.pelrano.selterix.service.InternalBluetoothService
import com.pelrano.selterix.service.ServiceProcess
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNotificationManager

/**
 * The alert monitors from the start: App's Koin in the service's process, a logged-in user, an OBD frame read as the
 * service's presenter reads it (ObdDataProcessor), then the analyzers run as it runs them
 * (PerformDeviceAction Start, Stop after a connection, Reset after a disconnection); the alert is read back from
 * the NotificationManager. The monitors' clock is one the test moves.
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

        const val STARTED = 0b1000_0000
        const val MOVING = 0b0010_0000
        const val ALARMING = 0b0100_0000
        const val ACTIVE = 0b0000_0001
        const val BUCKLED = 0b1000_0000
        const val LOW_BATTERY = 0b0100_0000
    }

    private class MovableClock(var now: Instant) : Clock() {
        override fun getZone(): ZoneId = ZoneOffset.UTC
        override fun withZone(zone: ZoneId?): Clock = this
        override fun instant(): Instant = now
    }

    private val clock = MovableClock(Instant.parse("2026-01-01T10:00:00Z"))
    private val adapter = SensorDevice("OB:D0:00:00:00:01", DeviceType.OBD_US, DeviceType.OBD_US)
    private val clip = CalraZo(false, 0, null, false, "01:02:03:04:05:06", adapter.macAddress)
    private lateinit var processor: ObdDataProcessor
    private lateinit var notifications: ShadowNotificationManager
    private lateinit var app: Application

    private var service: InternalBluetoothService? = null

    @After
    fun stop() {
        service?.let { InternalBluetoothService::class.java.getDeclaredMethod("stopListening").apply { isAccessible = true }.invoke(it) }
        AppHost.stop()
    }

    /** The service, created as the system creates it for the user's family with [clip] (a chest clip 2) on a seat: its session raises the child-alone alert. */
    private fun startService() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        AppHost.seatWithClip("obd-seat", clip.ownMac, car = null)
        service = Robolectric.buildService(InternalBluetoothService::class.java, InternalBluetoothService.createIntent(app)).create().get()
    }

    /** The service's process with a logged-in user and the adapter of a car with [vin]. */
    private fun start(device: SensorDevice = adapter, vin: String = "VIN1") {
        app = AppHost.app()
        AppHost.logIn()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ServiceProcess.start(app)
        loadKoinModules(module { single<Clock> { clock } })
        processor = AppHost.get<ObdDataProcessor>()
        onRoomThread {
            AppHost.get<DatabaseHolder>().getDatabase().sensorDeviceRepository.insertDevice(device)
            processor.saveCar(Car(false, false, false, false, vin, 1L, device.macAddress))
        }
        notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    }

    /** A frame with the car's state byte and slot 1 ([slot1]) and slot 2 ([slot2], another clip) at 25 °C. */
    private fun frame(car: Int, slot1: Int, slot2: Int = 0): ObdData {
        val summary = ByteArray(17).also { it[0] = car.toByte(); it[1] = slot1.toByte(); it[2] = slot2.toByte(); it[9] = 130.toByte(); it[10] = 130.toByte() }
        val first = byteArrayOf(0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0, 0, 0, 0, 0, 0, 0, 80)
        val second = byteArrayOf(0x11, 0x21, 0x31, 0x41, 0x51, 0x61, 0, 0, 0, 0, 0, 0, 0, 80)
        return ObdData(summary, listOf(first, second) + List(6) { ByteArray(14) })
    }

    private fun shown(id: NotificationId) = notifications.getNotification(id.code)

    @Test
    fun lowBatteryOfARegisteredClipAlertsAnUnregisteredOneDoesNot() {
        start()
        // Engine off; slot 1 active with low battery, not buckled.
        val frame = frame(0, ACTIVE or LOW_BATTERY)

        read(frame, emptySet())
        assertNull(shown(NotificationId.LOW_BATTERY))

        read(frame, setOf(clip))
        assertNotNull(shown(NotificationId.LOW_BATTERY))
    }

    /** Stopped after a ride with a buckled clip: the early warning comes after 4 minutes; moving withdraws it. */
    @Test
    fun forgottenKidWarnsFourMinutesAfterTheStop() {
        start()
        read(frame(MOVING or ALARMING, ACTIVE or BUCKLED), setOf(clip))
        read(frame(ALARMING, ACTIVE or BUCKLED), setOf(clip))
        clock.now += Duration.ofMinutes(3)
        read(frame(ALARMING, ACTIVE or BUCKLED), setOf(clip))
        assertNull(shown(NotificationId.FORGOTTEN_KID_EARLY_WARNING))

        clock.now += Duration.ofMinutes(2)
        read(frame(ALARMING, ACTIVE or BUCKLED), setOf(clip))
        assertNotNull(shown(NotificationId.FORGOTTEN_KID_EARLY_WARNING))

        read(frame(MOVING or ALARMING, ACTIVE or BUCKLED), setOf(clip))
        assertNull(shown(NotificationId.FORGOTTEN_KID_EARLY_WARNING))
    }

    /** The link drops while the engine runs and the car stands with a buckled clip: child left in a running car; moving, no alert. */
    @Test
    fun disconnectFromAStandingRunningCarAlertsChildLeftInIt() {
        start()
        bluetoothReady()
        read(frame(STARTED or MOVING, ACTIVE or BUCKLED), setOf(clip))
        act(DeviceAction.Reset)
        assertNull(shown(NotificationId.LEFT_KID_IN_RUNNING_CAR))

        read(frame(STARTED, ACTIVE or BUCKLED), setOf(clip))
        act(DeviceAction.Reset)
        assertNotNull(shown(NotificationId.LEFT_KID_IN_RUNNING_CAR))
    }

    /** A buckled clip with an empty battery alerts, an unbuckled one does not; the alert repeats after 2 minutes. */
    @Test
    fun emptyBatteryOfABuckledClipAlertsAndRepeats() {
        start()
        read(frame(0, ACTIVE or LOW_BATTERY), setOf(clip))
        assertNull(shown(NotificationId.EMPTY_BATTERY))

        read(frame(STARTED, ACTIVE or BUCKLED or LOW_BATTERY), setOf(clip))
        assertNotNull(shown(NotificationId.EMPTY_BATTERY))

        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        clock.now += Duration.ofMinutes(1)
        read(frame(STARTED, ACTIVE or BUCKLED or LOW_BATTERY), setOf(clip))
        assertNull(shown(NotificationId.EMPTY_BATTERY))
        clock.now += Duration.ofMinutes(2)
        read(frame(STARTED, ACTIVE or BUCKLED or LOW_BATTERY), setOf(clip))
        read(frame(STARTED, ACTIVE or BUCKLED or LOW_BATTERY), setOf(clip))
        assertNotNull(shown(NotificationId.EMPTY_BATTERY))
    }

    /** Fewer clips buckled than on the last ride alerts once the engine starts; an unregistered clip does not count. */
    @Test
    fun fewerClipsThanLastRideAlert() {
        val second = CalraZo(false, 0, null, false, "11:12:13:14:15:16", adapter.macAddress)
        start()
        read(frame(STARTED, ACTIVE or BUCKLED, ACTIVE or BUCKLED), setOf(clip, second))
        assertNull(shown(NotificationId.NUMBER_OF_CLIPS))
        read(frame(0, ACTIVE, ACTIVE), setOf(clip, second))

        read(frame(STARTED, ACTIVE or BUCKLED, ACTIVE or BUCKLED), setOf(clip))
        assertNotNull(shown(NotificationId.NUMBER_OF_CLIPS))
    }

    /** The adapter reports another VIN than the one it saw before: connected to a different car; no VIN, no alert. */
    @Test
    fun anotherVinAlertsConnectedToADifferentCar() {
        start()
        act(DeviceAction.Stop)
        read(frame(0, ACTIVE), setOf(clip))
        vin("")
        read(frame(0, ACTIVE), setOf(clip))
        assertNull(shown(NotificationId.CONNECTED_TO_DIFFERENT_CAR))

        vin("VIN2")
        read(frame(0, ACTIVE), setOf(clip))
        assertNotNull(shown(NotificationId.CONNECTED_TO_DIFFERENT_CAR))
    }

    /** A ride's start (engine on, moving) and stop (engine off, standing) are tracked with a buckled clip; idling is no stop. */
    @Test
    fun rideStartAndStopAreTracked() {
        start()
        val tracked = mutableListOf<String>()
        // The analytics backends (Mixpanel, Segment) are outside services: a tracker that keeps the events stands for them.
        loadKoinModules(module {
            single<AnalyticsTracker> {
                object : AnalyticsTracker {
                    override fun reset() = Unit
                    override suspend fun identify(info: TrackingUserInfo) = Unit
                    override suspend fun setSession(loggedIn: Boolean) = Unit
                    override fun track(trackable: EventPayload) { synchronized(tracked) { tracked += trackable.javaClass.simpleName } }
                    override fun updateProperties(properties: UserTrackableProperties) = Unit
                }
            }
        })
        fun rides() = synchronized(tracked) { tracked.filter { it.startsWith("Vehicle") }.map { it.removeSuffix("NoLocation").removeSuffix("WithLocation") } }
        act(DeviceAction.Stop)
        read(frame(STARTED or MOVING, ACTIVE or BUCKLED), setOf(clip))
        read(frame(STARTED, ACTIVE or BUCKLED), setOf(clip))
        AppHost.until { rides().isNotEmpty() }
        assertEquals(listOf("VehicleMoving"), rides())

        read(frame(0, ACTIVE or BUCKLED), setOf(clip))
        AppHost.until { rides().size == 2 }
        assertEquals(listOf("VehicleMoving", "VehicleStopped"), rides())
    }

    /** A ride ends when the moving car stops: the feedback's ride time is stamped, not before. */
    @Test
    fun rideFinishStampsTheRideTime() {
        start()
        val account = AppHost.get<AccountRepository>()
        read(frame(MOVING, ACTIVE or BUCKLED), setOf(clip))
        assertNull(runBlocking { account.readUserFeedback() }.lastRideTime)

        read(frame(STARTED, ACTIVE or BUCKLED), setOf(clip))
        assertNotNull(runBlocking { account.readUserFeedback() }.lastRideTime)
    }

    /** EU adapter: a clip buckled over 5 minutes and then unbuckled finishes the ride; under 5 minutes it does not. */
    @Test
    fun buckledTooLongThenUnbuckledFinishesTheRide() {
        val eu = SensorDevice("OB:D0:00:00:00:02", DeviceType.OBD_EU, DeviceType.OBD_EU)
        val euClip = clip.copy(deviceMac = eu.macAddress)
        start(eu)
        val account = AppHost.get<AccountRepository>()
        read(frame(MOVING, ACTIVE or BUCKLED), setOf(euClip), eu)
        clock.now += Duration.ofMinutes(4)
        read(frame(MOVING, ACTIVE), setOf(euClip), eu)
        assertNull(runBlocking { account.readUserFeedback() }.lastRideTime)

        read(frame(MOVING, ACTIVE or BUCKLED), setOf(euClip), eu)
        clock.now += Duration.ofMinutes(6)
        read(frame(MOVING, ACTIVE), setOf(euClip), eu)
        assertNotNull(runBlocking { account.readUserFeedback() }.lastRideTime)
    }

    /** EU adapter: the link resets with a buckled registered clip on board: the session is told the child is alone and alerts; unbuckled, not. */
    @Test
    fun euLinkLostWithABuckledClipTriggersChildAlone() {
        val eu = SensorDevice("OB:D0:00:00:00:03", DeviceType.OBD_EU, DeviceType.OBD_EU)
        val euClip = clip.copy(deviceMac = eu.macAddress)
        start(eu)
        bluetoothReady()
        startService()
        val triggered = childAloneTriggers()
        read(frame(MOVING, ACTIVE), setOf(euClip), eu)
        act(DeviceAction.Reset, eu)
        assertEquals(emptyList<TimedEvent>(), triggered())

        read(frame(MOVING, ACTIVE or BUCKLED), setOf(euClip), eu)
        act(DeviceAction.Reset, eu)
        assertEquals(listOf(ClipIdentifier(euClip.ownMac)), triggered().single().clips)
        AppHost.until(ALERT_MILLIS) { shown(NotificationId.FORGOTTEN_KID) != null }
    }

    /** EU adapter, sensitivity "more sensitive": its signal, read through the link, falls below the profile's level with a buckled clip on board: child alone, alerted. */
    @Test
    fun euAdapterSignalFallingWithABuckledClipTriggersChildAlone() {
        val peripheral = StandInPeripheral("OB:D0:00:00:00:04", "adapter", byteArrayOf(), rssi = -95)
        val eu = SensorDevice(peripheral.macAddress, DeviceType.OBD_EU, DeviceType.OBD_EU)
        start(eu)
        loadKoinModules(module { single<RxBleClient> { StandInBleClient(peripheral) } })
        runBlocking { AppHost.get<SensorSettingsRepository>().setSensitivity(ZensaBexSensitivity.MORE_SENSITIVE) }
        bluetoothReady()
        startService()
        val triggered = childAloneTriggers()
        AppHost.get<SensorDeviceManager>().connectDevice(eu)
        AppHost.until { peripheral.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED }

        read(frame(MOVING, ACTIVE or BUCKLED), setOf(clip.copy(deviceMac = eu.macAddress)), eu)
        AppHost.until { triggered().isNotEmpty() }
        assertEquals(listOf(ClipIdentifier(clip.ownMac)), triggered().single().clips)
        AppHost.until(ALERT_MILLIS) { shown(NotificationId.FORGOTTEN_KID) != null }
    }

    /** US adapter: the link drops with a buckled clip once the car stopped, engine off, after a ride: child alone; still moving, not. */
    @Test
    fun usLinkLostAfterTheRideWithABuckledClipTriggersChildAlone() {
        start()
        bluetoothReady()
        val triggered = childAloneTriggers()
        read(frame(MOVING, ACTIVE or BUCKLED), setOf(clip))
        act(DeviceAction.Reset)
        assertEquals(emptyList<TimedEvent>(), triggered())

        read(frame(0, ACTIVE or BUCKLED), setOf(clip))
        act(DeviceAction.Reset)
        assertEquals(listOf(ClipIdentifier(clip.ownMac)), triggered().single().clips)
    }

    /** The child-alone triggers the monitors send to the session (the service's session listens on EventReporter), passed on to it. */
    private fun childAloneTriggers(): () -> List<TimedEvent.SS2ZensaBexTriggered> {
        val events = mutableListOf<TimedEvent>()
        val session = AppHost.get<SensorSessionController>()
        AppHost.get<EventReporter>().setListener(object : SensorSessionController by session {
            override fun setListener(sessionListener: TimedEvent) { events += sessionListener; session.setListener(sessionListener) }
        })
        return { events.filterIsInstance<TimedEvent.SS2ZensaBexTriggered>() }
    }

    private fun bluetoothReady() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
    }

    private fun vin(vin: String) = onRoomThread { processor.saveCar(processor.getCar(adapter).copy(vin = vin)) }

    private fun read(frame: ObdData, registered: Set<CalraZo>, device: SensorDevice = adapter) {
        onRoomThread { processor.processObdData(device, frame, registered) }
        act(DeviceAction.Start, device)
    }

    private fun act(action: DeviceAction, device: SensorDevice = adapter) {
        var done = false
        AppHost.get<PerformDeviceAction>().configure(device, action).withErrorLogging()
            .subscribe({ done = true }, { throw it })
        AppHost.until { done }
    }

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    private fun onRoomThread(block: () -> Unit) {
        Executors.newSingleThreadExecutor().submit(block).get()
    }
}
