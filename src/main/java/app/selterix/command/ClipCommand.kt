/*
 * A single tracking action that schedules a clip for a device, carrying spoken-notification and
 * driving flags.
 */
package app.selterix.command

import app.commands.DeviceIdentifier

sealed class ClipCommand : TrackingAction {
    data class ScheduleClip(
        val clipIdentifier: DeviceIdentifier,
        val spokenNotificationsEnabled: Boolean,
        val driving: Boolean
    ) : ClipCommand()
}
