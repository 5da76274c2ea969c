/*
 * Schedule tracking actions: either no schedule at all, or a seat's battery reported as a
 * threshold level keyed by seat identifier.
 */
package app.selterix.command

import app.alarm.view.ThresholdLevel

sealed class ScheduleUpdate : TrackingAction {
    object NoSchedule : ScheduleUpdate()
    data class SeatBatteryUpdate(
        val seatIdentifier: String,
        val batteryLevel: ThresholdLevel
    ) : ScheduleUpdate()
}
