/*
 * Wraps a buckled-clip schedule payload as the only kind of schedule message tracking action.
 */
package app.selterix.command

sealed class ScheduleMessage : TrackingAction {
    data class ScheduleMessageData(val payload: ScheduleClipBuckledData) : ScheduleMessage()
}
