/*
 * Tracking actions for a child schedule: one sets it from child names, an optional GPS address, a
 * spoken-notification flag, a schedule type and an id, and the other cancels it by id.
 */
package app.selterix.command

import com.pelrano.selterix.data.model.notification.AddressGps
import java.util.UUID

sealed class ChildScheduleCommand : TrackingAction {
    /**
     * addressGps may be null, and zensaBexId is a plain String here, so it has to be converted
     * before a matching CancelZensaBex can be built.
     */
    data class SetChildSchedule(
        val childNames: List<String>,
        val addressGps: AddressGps?,
        val spokenNotificationsEnabled: Boolean,
        val scheduleType: NotificationTimestamp,
        val zensaBexId: String,
    ) : ChildScheduleCommand()

    /**
     * Cancel takes zensaBexId as a UUID, unlike the String in Schedule.
     */
    data class CancelZensaBex(
        val zensaBexId: UUID,
    ) : ChildScheduleCommand()
}
