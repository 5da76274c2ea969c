package app.prerequisites2

import androidx.activity.result.ActivityResultLauncher

/**
 * Same two-launcher shape as background location, kept as its own type.
 */
data class NearbyDevicesLaunchers(
    val askPermission: ActivityResultLauncher<*>,
    val goToSettings: ActivityResultLauncher<*>,
) : FetchSource
