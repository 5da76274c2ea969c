/*
 * Feeds timed events to a NotificationStateMachine and inspects the batch each handleEvent
 * returns: the payload view, location requests, notification requests and API requests. machine()
 * initialises the machine with one known seat, then reports that seat ready and buckled, so every
 * test starts from a buckled seat. The alarm test follows the chain from connection loss to a
 * location request, then from that request's timeout to a child schedule and a family
 * notification.
 */
package app.alarm

import app.alarm.view.AlarmView
import app.commands.Battery
import app.commands.ChildPresence
import app.commands.ConnectionState
import app.commands.DongleCalraZoVersion
import app.commands.DongleConnection
import app.commands.DongleLevel
import app.commands.IdentifiedSeatInfo
import app.commands.SeatIdentifier
import app.commands.SeatInfo
import app.commands.SeatState
import app.commands.SeatStatus
import app.commands.SystemEnvironment
import app.commands.Temperature
import app.commands.TimedEvent
import app.commands.UserConfiguration
import app.fenbefen.ZensaBexNotifyFamilyRequest
import app.identity.UuidGenerator
import app.selterix.command.ChildScheduleCommand
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import location2.LocationProviderRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import product2.ProductInfo
import product2.ProductVendor
import app.soothing.mode.ProductSlug
import java.time.Instant

/** The child-alone alarm: a buckled seat that drops its connection raises it, a user disconnect does not. */
class ZensaBexAlarmTest {
    private val t0 = Instant.parse("2026-12-16T08:00:00Z")
    private val seat = SeatIdentifier("AA:BB:CC:00:11:22", "SN1")
    /**
     * The first field is the child name that the alarm view and the schedule must both carry.
     */
    private val info = SeatInfo("Ema", "Family car", DongleCalraZoVersion.SS2_CHEST_CLIP_2_1, "dr-1",
        ProductInfo("Seat", ProductSlug("seat"), ProductVendor("vendor")))

    private fun machine() = NotificationStateMachine(UuidGenerator(), StateFactory(), AlarmHandler()).apply {
        // Lists the one seat with its info, sets a sensitivity and reports the dongle as ON, all
        // at t0.
        handleEvent(TimedEvent.InitializationEvent(t0, listOf(IdentifiedSeatInfo(seat, info)),
            UserConfiguration(ZensaBexSensitivity.LESS_SENSITIVE, true), DongleConnection.ON, emptyList(), emptyList(),
            DongleLevel.NORMAL, SystemEnvironment(1, "1.0", "maker", "model", "15")))
        val state = SeatState(SeatStatus.Normal(0), ChildPresence.Present(60), Temperature(21f), Battery(80), 0, 1)
        // One second later the seat reports ready with isBuckled true, the state a later
        // connection loss is judged against.
        handleEvent(TimedEvent.CalraZoReadiness.CalraZoReady(t0.plusSeconds(1), seat, state, isBuckled = true, isLowBattery = false))
    }

    @Test
    fun seatLostWhileBuckledRaisesTheAlarmAndNotifiesOnLocationTimeout() {
        val m = machine()
        // A ConnectionError, meaning a drop the user did not ask for, ten seconds after t0.
        val raised = m.handleEvent(TimedEvent.SeatDisconnected(t0.plusSeconds(10), seat, ConnectionState.ConnectionError("lost")))
        val view = raised.payload as AlarmView.ZensaBexAlarmView
        assertEquals(listOf("Ema"), view.childNames)
        // Exactly one location request; its uuid links the alarm to the timeout event later.
        val location = raised.locationRequests.single()
        // The view's id is the request's uuid as a string, so the alarm and its location lookup
        // share one identifier.
        assertEquals(view.zensaBexId, location.uuid.toString())

        // The location request for that uuid times out at 45 s, which is what sends the
        // notification.
        val sent = m.handleEvent(TimedEvent.LocationRequestTimedOutEvent(t0.plusSeconds(45), location.uuid))
        val schedule = sent.notificationRequests.single() as ChildScheduleCommand.SetChildSchedule
        assertEquals(listOf("Ema"), schedule.childNames)
        // Exactly one API request, of the notify-family type.
        assertTrue(sent.apiRequests.single() is ZensaBexNotifyFamilyRequest)
    }

    @Test
    fun userDisconnectRaisesNothing() {
        // Same seat and time as the alarm case; only the disconnect cause differs.
        val batch = machine().handleEvent(TimedEvent.SeatDisconnected(t0.plusSeconds(10), seat, ConnectionState.IntendedByUser(null)))
        assertNull(batch.payload)
        assertEquals(emptyList<LocationProviderRequest>(), batch.locationRequests)
    }
}
