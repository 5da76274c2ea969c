package app.obd

import android.app.Application
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bluetooth.ObdDeviceScanner
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.ScannedObdDevice
import com.pelrano.selterix.data.parser.AdvertisementPacketParser
import cz.obtano.bleconnect.BluetoothScanner
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.device.StandInBleClient
import stubs.device.StandInPeripheral
import java.util.concurrent.TimeUnit
import io.reactivex.plugins.RxJavaPlugins as Rx2Plugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins as Rx3Plugins
import io.reactivex.rxjava3.schedulers.Schedulers as Rx3Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler as Rx3TestScheduler

/**
 * AppModuleKt's OBD scan (ScanForDeviceTask on the shared ObdDeviceScanner) against stand-in
 * peripherals: only adapters advertising as "SelteRix" with manufacturer data are reported, each
 * once, and the scan ends at its timeout.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ObdScanTest {

    /**
     * scanTime stands in for the RxJava 2 computation scheduler and taskTime for the RxJava 3 one,
     * so each clock is advanced on its own.
     */
    private val scanTime = TestScheduler()
    private val taskTime = Rx3TestScheduler()

    /**
     * Each Int is narrowed with toByte, so values above 127 wrap: for example, 129 becomes the
     * byte -127.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /** Flags, then manufacturer data whose third byte marks a US adapter and whose seventh is 7. */
    private val adapterAdvertisement = bytes(0x02, 0x01, 0x06, 0x09, 0xFF, 0xC5, 0x04, 129, 0, 0, 0, 7, 0)

    @Before
    fun setUp() {
        // The handlers must be installed before the scanner and task ask for their schedulers.
        Rx2Plugins.setComputationSchedulerHandler { scanTime }
        // On trampoline, io work runs at once on the calling thread.
        Rx2Plugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Rx3Plugins.setComputationSchedulerHandler { taskTime }
        Rx3Plugins.setIoSchedulerHandler { Rx3Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Both plugin sets are reset so the overrides do not carry into other test classes.
        Rx2Plugins.reset()
        Rx3Plugins.reset()
    }

    @Test
    fun onlySelteRixAdaptersAreFoundUntilTheTimeout() {
        // Only the first peripheral has both the matching name and the manufacturer data; the
        // second has the right data under another name, and the third has the right name but flags
        // only.
        val client = StandInBleClient(
            StandInPeripheral("BB:00:00:00:00:01", "SelteRix", adapterAdvertisement),
            StandInPeripheral("BB:00:00:00:00:02", "clip", adapterAdvertisement),
            StandInPeripheral("BB:00:00:00:00:03", "SelteRix", bytes(0x02, 0x01, 0x06)),
        )
        val scanner = ObdDeviceScanner(AdvertisementPacketParser(), BluetoothScanner(client))

        // test() subscribes at once, so scanning starts before any clock is advanced.
        val found = ScanForDeviceTask(scanner).setTimeoutSeconds(5).withErrorLogging().test()
        // Three seconds on the scan clock is short of the five-second timeout, so the stream is
        // still open.
        scanTime.advanceTimeBy(3, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        found.assertNotComplete()

        // The timeout runs on the task clock, and five seconds there ends the scan.
        taskTime.advanceTimeBy(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        // The single expected device shows both that the two other peripherals were filtered out
        // and that the first one was reported only once.
        found.assertValues(ScannedObdDevice("BB:00:00:00:00:01", DeviceType.OBD_US, 7)).assertComplete()
    }
}
