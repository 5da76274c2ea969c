package app.selterix.command

/**
 * Schedule is the only subtype, wrapping a single data value.
 */
sealed class ScheduleMessage : TrackingAction {
    data class Schedule(val data: PlayerIdentifier) : ScheduleMessage()
}
