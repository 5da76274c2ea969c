package app.prerequisites2

import androidx.activity.result.ActivityResultLauncher

/**
 * Two launchers for the background location prerequisite: ask the permission, or open settings.
 */
data class BackgroundLocationLaunchers(
    val askPermission: ActivityResultLauncher<*>,
    val goToSettings: ActivityResultLauncher<*>,
) : FetchSource
