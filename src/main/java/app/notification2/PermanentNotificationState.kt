/*
 * The two variants PermanentNotifier remembers for its ongoing notification.
 */
package app.notification2

sealed class PermanentNotificationState {
    object Expanded : PermanentNotificationState()
    object Collapsed : PermanentNotificationState()
}
