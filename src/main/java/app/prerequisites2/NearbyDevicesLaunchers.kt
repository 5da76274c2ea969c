/*
 * Bundles a launcher requesting several permissions at once with a launcher opening settings
 * through an Intent.
 */
package app.prerequisites2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

data class NearbyDevicesLaunchers(
    val askPermission: ActivityResultLauncher<Array<String>>,
    val goToSettings: ActivityResultLauncher<Intent>,
) : FetchSource
