/*
 * Tests BluetoothConnectionManager against a StandInBleClient with three clip peripherals. It
 * connects through an ActiveScanningAutoconnectConnector over a BluetoothScanner, and an
 * ActiveConnectionWatcher feeds an RssiCollector. RxJava's computation scheduler is replaced by a
 * TestScheduler, so timed work runs only when a test calls advanceTimeBy; io work runs at once on
 * the trampoline. Each test subscribes observeConnection for one address and advances time. It
 * then checks the emitted DeviceConnection states, the parsed advertisement, the RSSI readings or
 * the peripheral's connection state.
 */
package cz.obtano.bleconnect

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import ble.connection.active.ActiveConnectionWatcher
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import melrero.AdvertisementParser
import melrero.DevicePacket.SS3CalraZoDevicePacket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.device.StandInBleClient
import stubs.device.StandInPeripheral
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BluetoothConnectionManagerTest {

    /**
     * Virtual clock: nothing scheduled on computation runs until advanceTimeBy moves it.
     */
    private val time = TestScheduler()

    /**
     * toByte keeps the low 8 bits, so 0xFF, 0xC5 and 130 fit, stored as negative signed bytes.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /** Flags, then the clip's manufacturer data: product 4, 25 °C, flags, firmware 7, serial. */
    private fun clipAdvertisement(serialEnd: Int) = bytes(0x02, 0x01, 0x06) +
        bytes(0x0D, 0xFF, 0xC5, 0x04, 0x04, 130, 0x05, 0x07, 0xA1, 0xB2, 0xC3, 0xD4, 0xE5, serialEnd)

    private val firstClip = StandInPeripheral("AA:00:00:00:00:01", "clip", clipAdvertisement(0x01), rssi = -55)
    private val secondClip = StandInPeripheral("AA:00:00:00:00:02", "clip", clipAdvertisement(0x02), rssi = -70)
    private val busyClip = StandInPeripheral("AA:00:00:00:00:03", "clip", clipAdvertisement(0x03), connectable = false)
    private val client = StandInBleClient(firstClip, secondClip, busyClip)
    private lateinit var rssiCollector: RssiCollector
    private lateinit var manager: BluetoothConnectionManager

    @Before
    fun setUp() {
        // Set before the manager is built, so anything it schedules on computation uses the test
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        rssiCollector = RssiCollector()
        val scanner = BluetoothScanner(client)
        manager = BluetoothConnectionManager(
            client,
            ActiveScanningAutoconnectConnector(scanner),
            ActiveConnectionWatcher(rssiCollector),
        )
    }

    /**
     * Restores the real schedulers so the handlers do not leak into other tests.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun twoClipsAreFoundParsedAndConnected() {
        val first = manager.observeConnection(DeviceIdentifier(firstClip.macAddress)).test()
        val second = manager.observeConnection(DeviceIdentifier(secondClip.macAddress)).test()
        // Both subscriptions share the one clock, so a single two-second advance drives both
        // clips' scans and connections.
        time.advanceTimeBy(2, TimeUnit.SECONDS)

        for ((states, clip, serial) in listOf(
            Triple(first.values(), firstClip, "A1B2C3D4E501"),
            Triple(second.values(), secondClip, "A1B2C3D4E502"),
        )) {
            // The first Found state supplies the RSSI, raw scan record and connectable flag that
            // the parser reads back into a packet.
            val found = states.filterIsInstance<DeviceConnection.Found>().first()
            val packet = AdvertisementParser.parseAdvertisement(
                clip.macAddress, found.rssi, found.scanRecord.bytes, found.connectable,
            ) as SS3CalraZoDevicePacket
            assertEquals(serial, packet.serialNumber)
            assertEquals(25.0f, packet.temperatureCelsius)
            assertEquals(clip.rssi, packet.rssi)
            assertTrue(states.last() is DeviceConnection.Connected)
        }
    }

    @Test
    fun connectedClipGivesItsSignalStrength() {
        val connected = manager.observeConnection(DeviceIdentifier(firstClip.macAddress)).test()
        // One second of virtual time is enough for the first clip to reach Connected, which the
        // cast on the next line requires.
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        val connection = connected.values().last() as DeviceConnection.Connected
        val readings = rssiCollector.observe().test()

        rssiCollector.addConnection(connection.deviceIdentifier, connection.rxBleConnection)
        // Over 1500 ms exactly one reading is expected, equal to the peripheral's -55.
        time.advanceTimeBy(1500, TimeUnit.MILLISECONDS)

        assertEquals(listOf(RssiCollector.MeasuredRssiValue(connection.deviceIdentifier, -55)), readings.values())
    }

    @Test
    fun clipThatIsNotConnectableIsFoundButNeverConnected() {
        val states = manager.observeConnection(DeviceIdentifier(busyClip.macAddress)).test()
        // Five seconds, longer than the other tests wait, gives the connector time to try; still
        // no Connecting or Connected may appear.
        time.advanceTimeBy(5, TimeUnit.SECONDS)

        assertTrue(states.values().filterIsInstance<DeviceConnection.Found>().all { !it.connectable })
        assertTrue(states.values().none { it is DeviceConnection.Connecting || it is DeviceConnection.Connected })
    }

    /** The last observer leaving (SensorDeviceManager.disposeDevice) ends the attempt and drops the link. */
    @Test
    fun disposingTheLastObserverDropsTheLink() {
        val states = manager.observeConnection(DeviceIdentifier(firstClip.macAddress)).test()
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(RxBleConnectionState.CONNECTED, firstClip.connectionState)

        // No time is advanced after disposing, so the peripheral must read DISCONNECTED as soon as
        // dispose returns.
        states.dispose()
        assertEquals(RxBleConnectionState.DISCONNECTED, firstClip.connectionState)
    }
}
