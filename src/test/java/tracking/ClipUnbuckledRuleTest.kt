/*
 * Feeds seat updates through one DeviceEventMapper in time order. It checks the clip notification
 * and tracking requests that an unbuckle produces, and that these are not repeated.
 */
package tracking

import app.commands.Battery
import app.commands.ChildPresence
import app.commands.DeviceIdentifier
import app.commands.DongleConnection
import app.commands.DongleLevel
import app.commands.SeatIdentifier
import app.commands.SeatState
import app.commands.SeatStatus
import app.commands.SystemEnvironment
import app.commands.Temperature
import app.commands.TimedEvent
import app.commands.UserConfiguration
import app.selterix.command.ClipCommand
import app.selterix.command.TrackingRequest
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import config.DeviceType2
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant

/** A seat that loses its child after being buckled asks once for the unbuckled notification. */
class ClipUnbuckledRuleTest {
    private val t0 = Instant.parse("2026-12-16T08:00:00Z")
    private val seat = SeatIdentifier("AA:BB:CC:00:11:22", "SN1")
    /**
     * The mapper processes this initialization event first, with empty device lists and a normal
     * dongle, before any seat update reaches it.
     */
    private val mapper = DeviceEventMapper().apply {
        process(TimedEvent.InitializationEvent(t0, emptyList(), UserConfiguration(ZensaBexSensitivity.LESS_SENSITIVE, true),
            DongleConnection.ON, emptyList(), emptyList(), DongleLevel.NORMAL, SystemEnvironment(1, "1.0", "maker", "model", "15")))
    }

    /**
     * isBuckled is true whenever a child is present, so an Absent update also means the seat is
     * unbuckled.
     */
    private fun update(seconds: Long, presence: ChildPresence) = mapper.process(
        TimedEvent.CalraZoUpdate.CalraZoUpdated(t0.plusSeconds(seconds), seat,
            SeatState(SeatStatus.Normal(0), presence, Temperature(21f), Battery(80), 0, 1), isBuckled = presence != ChildPresence.Absent, isLowBattery = false))

    @Test
    fun unbuckleIsReportedOnce() {
        // The first buckled update with a child only sets the seat state, so there is nothing to
        // notify.
        assertEquals(emptyList<Any>(), update(0, ChildPresence.Present(30)).notificationRequests)
        // The child is gone 60 s later. This gives one ScheduleClip for the seat's clip and one
        // unbuckled tracking request.
        val released = update(60, ChildPresence.Absent)
        assertEquals(listOf(ClipCommand.ScheduleClip(DeviceIdentifier.Ss3Clip(seat), true, false)), released.notificationRequests)
        assertEquals(listOf(TrackingRequest.CalraZoUnbuckledTrackingRequest(DeviceType2.SS3_DEVICE_TYPE)), released.trackingRequests)
        // A second Absent update repeats no request, so the unbuckle is reported only once.
        assertEquals(emptyList<Any>(), update(90, ChildPresence.Absent).notificationRequests)
    }
}
