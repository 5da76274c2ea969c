package app.prerequisites2

import androidx.activity.result.ActivityResultLauncher

/**
 * Like the other permission groups, plus a third launcher that asks for location services.
 */
data class LocationLaunchers(
    val askPermission: ActivityResultLauncher<*>,
    val goToSettings: ActivityResultLauncher<*>,
    val askForLocationServices: ActivityResultLauncher<*>,
) : FetchSource
