/*
 * Turns timed seat events into battery notification requests, throttled per seat. Ready and update
 * events have their battery classified. A LOW or EMPTY level is emitted when the seat has no
 * record, when that level's delay has passed since the last emission, or when the level drops from
 * LOW to EMPTY. Each emission is remembered in a per-seat map. A disconnect removes that seat's
 * entry, and Bluetooth off empties the whole map, so the next low reading notifies at once.
 */
package app.battery.notification

import app.alarm.view.ThresholdLevel
import app.commands.SeatIdentifier
import app.commands.SeatState
import app.commands.TimedEvent
import app.scheduling.RequestBatch
import app.selterix.command.ScheduleUpdate
import java.time.Instant
import java.util.concurrent.TimeUnit

class BatteryNotificationProjector constructor(
    private val calraZoBatteryLevelSubProjector: BatteryLevelClassifier,
) {
    /**
     * Holds the last emitted level and time for each seat. Only emissions update it, so suppressed
     * events never restart the delay.
     */
    private val lastNotifications = mutableMapOf<SeatIdentifier, LastBatteryNotification>()

    fun project(event: TimedEvent): RequestBatch<Unit> {
        val updates =
            when (event) {
                is TimedEvent.CalraZoReadiness.CalraZoReady -> evaluateBatteryEvent(event.identifier, event.timestamp, event.state)
                is TimedEvent.CalraZoUpdate.CalraZoUpdated -> evaluateBatteryEvent(event.identifier, event.timestamp, event.state)
                is TimedEvent.SeatDisconnected -> removeNotification(event)
                is TimedEvent.BluetoothOff -> clearNotifications()
                else -> ScheduleUpdate.NoSchedule
            }

        return RequestBatch(
            payload = Unit,
            notificationRequests = listOf(updates).filter { it !is ScheduleUpdate.NoSchedule },
        )
    }

    private fun clearNotifications(): ScheduleUpdate {
        lastNotifications.clear()

        return ScheduleUpdate.NoSchedule
    }

    /**
     * Reached only for LOW or EMPTY, because evaluateBatteryEvent returns early on NORMAL.
     */
    private fun notificationDelayMillis(level: ThresholdLevel): Long {
        return when (level) {
            ThresholdLevel.EMPTY -> EMPTY_BATTERY_DELAY_MILLIS
            ThresholdLevel.LOW -> LOW_BATTERY_DELAY_MILLIS
            ThresholdLevel.NORMAL -> throw Error("NORMAL battery level has no notification")
        }
    }

    private fun ThresholdLevel.isLowToEmpty(current: ThresholdLevel): Boolean {
        return this == ThresholdLevel.LOW && current == ThresholdLevel.EMPTY
    }

    private fun LastBatteryNotification.isDelayElapsed(
        current: ThresholdLevel,
        instant: Instant,
    ): Boolean {
        val lastInstantMillis = this.instant.toEpochMilli()
        // The delay comes from the current level, not the recorded one, and the comparison is
        // strict. For example, with the last emission at 0 ms and LOW again at 300000 ms, 0 +
        // 300000 < 300000 is false, so nothing is sent.
        return lastInstantMillis + notificationDelayMillis(current) < instant.toEpochMilli()
    }

    private fun recordNotification(
        seat: SeatIdentifier,
        level: ThresholdLevel,
        instant: Instant,
    ): ScheduleUpdate.SeatBatteryUpdate {
        lastNotifications[seat] = LastBatteryNotification(level, instant)

        return ScheduleUpdate.SeatBatteryUpdate(
            seatIdentifier = seat.macAddress,
            batteryLevel = level,
        )
    }

    private fun removeNotification(event: TimedEvent.SeatDisconnected): ScheduleUpdate {
        lastNotifications.remove(event.identifier)

        return ScheduleUpdate.NoSchedule
    }

    private fun evaluateBatteryEvent(
        seat: SeatIdentifier,
        instant: Instant,
        state: SeatState,
    ): ScheduleUpdate {
        val level = calraZoBatteryLevelSubProjector.classify(state.battery)
        if (level == ThresholdLevel.NORMAL) {
            return ScheduleUpdate.NoSchedule
        }

        val lastSeatNotification = lastNotifications[seat]
        return when {
            lastSeatNotification == null -> recordNotification(seat, level, instant)
            lastSeatNotification.isDelayElapsed(level, instant) -> recordNotification(seat, level, instant)
            // Lets a drop to EMPTY through inside the LOW delay window. An EMPTY-to-LOW change or
            // a same-level repeat still waits for the delay.
            lastSeatNotification.batteryLevel.isLowToEmpty(level) -> recordNotification(seat, level, instant)
            else -> ScheduleUpdate.NoSchedule
        }
    }

    companion object {
        /**
         * A repeated LOW waits five minutes, while a repeated EMPTY waits two.
         */
        private val LOW_BATTERY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(5L)
        private val EMPTY_BATTERY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(2L)
    }
}
