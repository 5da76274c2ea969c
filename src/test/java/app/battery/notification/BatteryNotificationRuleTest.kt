/*
 * Projects a series of battery readings for one seat through a single BatteryNotificationProjector
 * and checks the notification requests each reading yields. The same projector keeps what it last
 * reported, so identical readings give different results depending on earlier ones. Readings are
 * stamped in seconds after t0.
 */
package app.battery.notification

import app.alarm.view.ThresholdLevel
import app.commands.Battery
import app.commands.ChildPresence
import app.commands.SeatIdentifier
import app.commands.SeatState
import app.commands.SeatStatus
import app.commands.Temperature
import app.commands.TimedEvent
import app.selterix.command.ScheduleUpdate
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant

/** Battery alerts: LOW repeats only after five minutes, a drop to EMPTY is reported at once. */
class BatteryNotificationRuleTest {
    private val t0 = Instant.parse("2026-12-16T08:00:00Z")
    private val seat = SeatIdentifier("AA:BB:CC:00:11:22", "SN1")
    private val projector = BatteryNotificationProjector(BatteryLevelClassifier())

    /**
     * Every reading has no child and isLowBattery true; only the time and the percent vary.
     */
    private fun reading(seconds: Long, percent: Int) = projector.project(
        TimedEvent.CalraZoUpdate.CalraZoUpdated(t0.plusSeconds(seconds), seat,
            SeatState(SeatStatus.Normal(0), ChildPresence.Absent, Temperature(21f), Battery(percent), 0, 1),
            isBuckled = false, isLowBattery = true)
    ).notificationRequests

    @Test
    fun lowIsThrottledButEmptyIsNot() {
        // 15 % classifies as LOW and is sent at once.
        assertEquals(listOf(ScheduleUpdate.SeatBatteryUpdate(seat.macAddress, ThresholdLevel.LOW)), reading(0, 15))
        // 60 s after the LOW, inside five minutes, another LOW produces nothing.
        assertEquals(emptyList<Any>(), reading(60, 15))
        // 5 % is EMPTY and goes out at 90 s, despite the LOW throttle.
        assertEquals(listOf(ScheduleUpdate.SeatBatteryUpdate(seat.macAddress, ThresholdLevel.EMPTY)), reading(90, 5))
        // 400 s is more than 300 s after the LOW at 0, so LOW is sent again, even though EMPTY
        // came in between.
        assertEquals(listOf(ScheduleUpdate.SeatBatteryUpdate(seat.macAddress, ThresholdLevel.LOW)), reading(400, 15))
    }
}
