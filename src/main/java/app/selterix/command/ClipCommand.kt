package app.selterix.command

import app.commands.DeviceIdentifier as DeviceIdentifier2

sealed class ClipCommand : TrackingAction {
    /**
     * No field has a default, so callers must pass all three.
     */
    data class ScheduleClip(
        val clipIdentifier: DeviceIdentifier2,
        val spokenNotificationsEnabled: Boolean,
        val driving: Boolean
    ) : ClipCommand()
}
