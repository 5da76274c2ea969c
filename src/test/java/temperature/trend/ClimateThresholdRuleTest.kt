/*
 * Drives one ClimateStateTracker with seat updates at set offsets from a single start instant. It
 * checks the critical-temperature payload and the notification requests that each update returns.
 * Every reading goes through the same tracker, so the calls share its state and must run in time
 * order.
 */
package temperature.trend

import app.alarm.view.ClimateMode
import app.alarm.view.CriticalTemperatureAlarmView
import app.commands.Battery
import app.commands.ChildPresence
import app.commands.SeatIdentifier
import app.commands.SeatState
import app.commands.SeatStatus
import app.commands.Temperature
import app.commands.TimedEvent
import app.selterix.command.TemperatureCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant
import app.alarm.view.Temperature as ViewTemperature

/**
 * Critical temperature: only a seat with a child at 35 °C or more (7 °C or less) alerts; the
 * notification repeats only after five minutes while the popup stays up in between.
 */
class ClimateThresholdRuleTest {
    private val t0 = Instant.parse("2026-12-16T08:00:00Z")
    private val seat = SeatIdentifier("AA:BB:CC:00:11:22", "SN1")
    // As AppModule4 builds it.
    private val tracker = ClimateStateTracker(TrendProjectorFactory(TemperatureStateMapper()))

    /**
     * Builds a buckled seat update in Normal status at t0 plus the given seconds, with a child
     * present by default. It passes the update to the shared tracker and returns the tracker's
     * result.
     */
    private fun reading(seconds: Long, celsius: Float, child: ChildPresence = ChildPresence.Present(60)) =
        tracker.process(
            TimedEvent.CalraZoUpdate.CalraZoUpdated(t0.plusSeconds(seconds), seat,
                SeatState(SeatStatus.Normal(0), child, Temperature(celsius), Battery(80), 0, 1),
                isBuckled = true, isLowBattery = false)
        )

    @Test
    fun hotSeatWithChildAlertsAndRepeatsAfterFiveMinutes() {
        // With the child absent, even 40 °C raises no notification request.
        assertEquals(emptyList<Any>(), reading(0, 40f, ChildPresence.Absent).notificationRequests)
        // 34 °C is below the 35 °C threshold, so there is no payload.
        assertNull(reading(10, 34f).payload)

        val hot = ViewTemperature(ClimateMode.HOT, 36)
        val first = reading(20, 36f)
        assertEquals(CriticalTemperatureAlarmView(hot), first.payload)
        assertEquals(listOf(TemperatureCommand.Schedule(hot, spokenNotificationEnabled = false)), first.notificationRequests)

        // This reading comes 60 s after the first alert. The popup payload stays, but less than
        // five minutes have passed, so there is no new request.
        val again = reading(80, 36f)
        assertEquals(CriticalTemperatureAlarmView(hot), again.payload)
        assertEquals(emptyList<Any>(), again.notificationRequests)

        // 320 s is five minutes after the alert at 20 s, so a single request is made again.
        assertEquals(1, reading(320, 36f).notificationRequests.size)
    }
}
