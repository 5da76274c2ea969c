/*
 * Screen state; the box starts checked and no setup is in progress.
 */
package app.onboarding.spokennotifications

data class SetupSpokenNotificationsState (
    val isSpokenNotificationsChecked: Boolean = true,
    val isInProgress: Boolean = false
)
