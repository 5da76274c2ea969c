package app.device3

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bits.AppConstants
import app.commands.Battery
import app.commands.ChildPresence
import app.commands.Command
import app.commands.DongleConnection
import app.commands.SeatIdentifier
import app.commands.SeatState
import app.commands.SeatStatus
import app.commands.Temperature
import app.commands.TimedEvent
import ble.connection.active.ActiveConnectionWatcher
import com.polidea.rxandroidble2.RxBleClient
import cz.obtano.bleconnect.ActiveScanningAutoconnectConnector
import cz.obtano.bleconnect.BluetoothConnectionManager
import cz.obtano.bleconnect.BluetoothScanner
import cz.obtano.bleconnect.RssiCollector
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.device.StandInBleClient
import stubs.device.StandInPeripheral
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/**
 * BleManager against the BLE stand-in: a registered SS3 seat clip is connected and its readings
 * reach the session controller as TimedEvents, and the Bluetooth state is reported.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BleManagerTest {

    private val time = TestScheduler()
    private val now = Instant.parse("2026-01-02T10:00:00Z")

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /** Flags, then the clip's manufacturer data: product 4, 25 °C, flags, firmware 7, serial. */
    private val clip = StandInPeripheral(
        "AA:00:00:00:00:01", "clip",
        bytes(0x02, 0x01, 0x06) + bytes(0x0D, 0xFF, 0xC5, 0x04, 0x04, 130, 0x05, 0x07, 0xA1, 0xB2, 0xC3, 0xD4, 0xE5, 0x01),
    )
    private val client = StandInBleClient(clip)
    private val events = mutableListOf<TimedEvent>()
    private lateinit var bleManager: BleManager

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { time }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val rssiCollector = RssiCollector()
        val scanner = BluetoothScanner(client)
        bleManager = BleManager(
            client, scanner, rssiCollector, Clock.fixed(now, ZoneOffset.UTC),
            BluetoothConnectionManager(client, ActiveScanningAutoconnectConnector(scanner), ActiveConnectionWatcher(rssiCollector)),
        )
        bleManager.setController(object : SensorSessionController {
            override fun initialize() = Unit
            override fun setListener(sessionListener: TimedEvent) { events += sessionListener }
            override fun setOptions(options: Command) = Unit
            override fun dispose() = Unit
            override fun isDisposed() = false
        })
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun aConnectedClipReportsItsStateFirstAsReadyThenAsUpdates() {
        // working, code 3; indicators: green (bit 7) on; 21.50 °C; battery 90; child for 10 s;
        // 1 connected device; countdown 5 s.
        clip.characteristics[AppConstants.primaryId] = bytes(0x03, 0x80, 0x66, 0x08, 90, 0x0A, 0x00, 0x01, 0x05, 0x00)
        val seat = SeatIdentifier(clip.macAddress, "A1B2C3D4E501")

        bleManager.connect(seat).blockingAwait()
        time.advanceTimeBy(2, TimeUnit.SECONDS)
        // not working, code 4; red (bit 6) on; no child.
        clip.notify(AppConstants.primaryId, bytes(0x84, 0x40, 0x66, 0x08, 20, 0x00, 0x00, 0x01, 0x04, 0x00))

        val state = SeatState(SeatStatus.Normal(3), ChildPresence.Present(10), Temperature(21.5f), Battery(90), 5, 1)
        assertEquals(TimedEvent.SeatConnected(now, seat), events.filterIsInstance<TimedEvent.SeatConnected>().single())
        assertEquals(
            TimedEvent.CalraZoReadiness.CalraZoReady(now, seat, state, isBuckled = true, isLowBattery = false),
            events.filterIsInstance<TimedEvent.CalraZoReadiness>().single(),
        )
        val update = events.filterIsInstance<TimedEvent.CalraZoUpdate.CalraZoUpdated>().single()
        assertEquals(SeatStatus.Abnormal(4), update.state.status)
        assertEquals(ChildPresence.Absent, update.state.childIsPresent)
        assertEquals(false to true, update.isBuckled to update.isLowBattery)
    }

    @Test
    fun bluetoothStateChangesAreReported() {
        bleManager.disconnect()
        client.setState(RxBleClient.State.BLUETOOTH_NOT_ENABLED)

        assertEquals(listOf(TimedEvent.BluetoothOn(now), TimedEvent.BluetoothOff(now)), events)
        assertEquals(DongleConnection.OFF, bleManager.getBluetoothState())
    }
}
