/*
 * Tracking action saying spoken notifications are absent, or scheduled with an enabled flag.
 */
package app.selterix.command

public sealed class SpokenNotificationState : TrackingAction {

    public object SpokenNotificationNone : SpokenNotificationState()

    public data class SpokenNotificationSchedule(public val spokenNotificationsEnabled: Boolean) : SpokenNotificationState()
}
