/*
 * Builds ObdDataProcessor from the app's parser module and AppModule2 in a standalone Koin
 * instance, with a fixed clock and the extra singletons those modules need. The test saves a car
 * for an OBD adapter, feeds one frame through processObdData, and then checks both the returned
 * values and what getCar and getChestClipsByMac read back. Database work runs on a separate
 * thread, because Room refuses queries on the test's thread.
 */
package app.obd.sync

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bluetooth.ObdData
import app.database.DatabaseHolder
import app.di2.AppModule2
import app.di2.ParserModule
import app.evrero.PresetJsonMapper
import app.family5.RelationshipConverter
import com.google.gson.Gson
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.Executors

/** An OBD frame read through the ObdDataProcessor that AppModule2 builds: the car row and the clips land in the database. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ObdDataProcessorTest {

    /**
     * A private KoinApplication rather than the global context, so each test instance gets its own
     * singletons and its own database holder.
     */
    private val app: KoinApplication = koinApplication {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(
            ParserModule.createParserModule(),
            AppModule2.createModule(),
            // What the modules still kept out (CoreModule, ServiceModule, app/di6) register.
            module {
                // Clock fixed at 42,000 ms after the epoch, in UTC, so any time the processor
                // records is the same on every run.
                single<Clock> { Clock.fixed(Instant.ofEpochMilli(42_000), ZoneOffset.UTC) }
                single { PresetJsonMapper(Gson()) }
                single { RelationshipConverter() }
            },
        )
    }

    /**
     * Closing this instance drops its singletons, so the next test builds new ones.
     */
    @After
    fun tearDown() = app.close()

    @Test
    fun engineOffWithNoBuckledClipClearsTheOnBoardFlagAndStoresTheClips() = onRoomThread {
        val processor = app.koin.get<ObdDataProcessor>()
        val database = app.koin.get<DatabaseHolder>().getDatabase()
        // The adapter row is stored before the car that names its MAC address is saved.
        val adapter = SensorDevice("OB:D0:00:00:00:01", DeviceType.OBD_EU, DeviceType.OBD_EU)
        database.sensorDeviceRepository.insertDevice(adapter)
        processor.saveCar(Car(false, true, false, true, "VIN1", 1L, adapter.macAddress))

        // Engine off; slot 1 active, not buckled, at 25 °C; the other slots off.
        val summary = ByteArray(17).also { it[1] = 0b0000_0001; it[9] = 130.toByte() }
        val record = byteArrayOf(0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0, 0, 0, 0, 0, 0, 0, 80)
        // Eight 14-byte slot records: the one built above, followed by seven zero-filled ones.
        val frame = ObdData(summary, listOf(record) + List(7) { ByteArray(14) })
        // The clip passed in as already registered; the assertions expect the processed clip to
        // keep that registration.
        val registered = CalraZo(false, 0, null, false, "01:02:03:04:05:06", adapter.macAddress)

        val (car, clips) = processor.processObdData(adapter, frame, setOf(registered))

        // Both flags must be false for an engine-off frame with no buckled clip.
        assertFalse(car.hasMovedWithBuckled || car.isStarted)
        // Reading the car back through getCar shows that processObdData stored the car it
        // returned.
        assertEquals(car, processor.getCar(adapter))
        // single() fails unless exactly one clip comes out, so the zero-filled slots must yield
        // none.
        val clip = clips.single()
        assertTrue(clip.isRegistered)
        assertEquals(25, clip.temperature)
        // The stored clips are keyed by each clip's own MAC address.
        assertEquals(mapOf(clip.ownMac to clip), processor.getChestClipsByMac(adapter))
    }

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    private fun onRoomThread(block: () -> Unit) {
        // get() blocks until the block finishes and rethrows any failure wrapped in an
        // ExecutionException, so a failed assertion still fails the test.
        Executors.newSingleThreadExecutor().submit(block).get()
    }
}
