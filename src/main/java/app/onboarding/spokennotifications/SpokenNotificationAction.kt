package app.onboarding.spokennotifications

/**
 * Actions dispatched by the spoken notifications setup screen.
 */
sealed class SpokenNotificationAction {
    /**
     * Carries the URI as a plain string.
     */
    data class OpenUri(val uri: String) : SpokenNotificationAction()

    /**
     * Carries the new checkbox value rather than a toggle.
     */
    data class CheckSpokenNotification(val isChecked: Boolean) : SpokenNotificationAction()

    data object Continue : SpokenNotificationAction()
}
