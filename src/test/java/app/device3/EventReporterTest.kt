/*
 * Feeds OBD adapter data straight into EventReporter and collects the TimedEvents it passes to a
 * listening session controller. Each reporter gets a fixed clock, and the session is set with
 * setListener before any call, because that is where its events go. One reading with one
 * registered and one unregistered clip must give a single SS2DongleReady. That event carries the
 * adapter's identity, types and firmware, and the clips split by their isRegistered flag.
 * Connecting and then disconnecting an adapter must give an added event followed by a removed one.
 */
package app.device3

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.commands.ClipIdentifier
import app.commands.Command
import app.commands.DongleIdentifier
import app.commands.ObdProtocol
import app.commands.RegionCode
import app.commands.TimedEvent
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/**
 * The OBD adapter's reports as the session sees them: EventReporter turns the adapter's clip
 * readings into one SS2DongleReady, registered clips as connected and the others as unknown.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EventReporterTest {

    private val now = Instant.parse("2026-01-01T10:00:00Z")
    private val events = mutableListOf<TimedEvent>()
    private val session = object : SensorSessionController {
        override fun initialize() {}
        override fun setListener(sessionListener: TimedEvent) { events += sessionListener }
        override fun setOptions(options: Command) {}
        override fun dispose() {}
        override fun isDisposed() = false
    }

    /**
     * Every clip reports to the same adapter MAC. Only the clip's own MAC and isRegistered vary,
     * and the flag decides which summary list the clip lands in.
     */
    private fun clip(mac: String, registered: Boolean) =
        CalraZo(true, 22, null, false, mac, "AA:00:00:00:00:01").apply { isRegistered = registered }

    @Test
    fun adapterReadingSplitsRegisteredFromForeignClips() {
        val reporter = EventReporter(Clock.fixed(now, ZoneOffset.UTC)).apply { setListener(session) }
        // The two device types differ, so the assertions below show which becomes which: OBD_US is
        // expected as deviceType and OBD_EU as deviceTypeMode.
        val adapter = SensorDevice("AA:00:00:00:00:01", DeviceType.OBD_EU, DeviceType.OBD_US, firmwareVersion = 7)
        val car = Car(false, true, false, false, "VIN1", 0L, "AA:00:00:00:00:01")

        reporter.onSensorData(adapter, listOf(clip("c1", true), clip("c2", false)), car, null)

        // single() also shows that one reading yields one event in all, not one per clip.
        val ready = events.single() as TimedEvent.SS2DongleReady
        assertEquals(now, ready.timestamp)
        assertEquals(DongleIdentifier("AA:00:00:00:00:01"), ready.identifier)
        assertEquals(listOf(ClipIdentifier("c1")), ready.summary.connectedClips.map { it.identifier })
        assertEquals(listOf(ClipIdentifier("c2")), ready.summary.unknownClips.map { it.identifier })
        // The vehicle state is reported for US-mode adapters only.
        assertNull(ready.summary.vehicleState)
        assertEquals(ObdProtocol.ICE, ready.vehicleType)
        assertEquals(RegionCode.US, ready.deviceType)
        assertEquals(RegionCode.EU, ready.deviceTypeMode)
        // The numeric firmware version 7 is reported as the string "7".
        assertEquals("7", ready.firmwareVersion)
    }

    @Test
    fun anAdapterThatConnectsIsAddedAndOneThatDisconnectsRemoved() {
        val reporter = EventReporter(Clock.fixed(now, ZoneOffset.UTC)).apply { setListener(session) }
        val adapter = SensorDevice("AA:00:00:00:00:01", DeviceType.OBD_EU, DeviceType.OBD_US)

        reporter.onDeviceConnected(adapter)
        reporter.onDeviceDisconnected(adapter)

        // Comparing classes rather than values checks only the kind and order of the events, not
        // their fields.
        assertEquals(listOf(TimedEvent.SS2DongleAdded::class.java, TimedEvent.SS2DongleRemoved::class.java), events.map { it.javaClass })
    }
}
