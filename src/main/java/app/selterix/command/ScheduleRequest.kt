/*
 * Tracking actions that schedule one seat's clip or cancel scheduling without naming a seat.
 */
package app.selterix.command

import app.commands.SeatIdentifier

public sealed class ScheduleRequest : TrackingAction {

    public data class ScheduleClipRequest(public val clipIdentifier: SeatIdentifier) : ScheduleRequest()

    public object CancelScheduleRequest : ScheduleRequest()
}
