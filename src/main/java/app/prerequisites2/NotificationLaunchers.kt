/*
 * Pairs a notification-settings launcher, started with Unit input, with a multi-permission request
 * launcher.
 */
package app.prerequisites2

import androidx.activity.result.ActivityResultLauncher

data class NotificationLaunchers(
    val goToNotificationSettings: ActivityResultLauncher<Unit>,
    val askPermission: ActivityResultLauncher<Array<String>>,
) : FetchSource
