/*
 * Bundles launchers asking for several permissions at once, opening settings, and prompting for
 * location services through Intents.
 */
package app.prerequisites2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

data class LocationLaunchers(
    val askPermission: ActivityResultLauncher<Array<String>>,
    val goToSettings: ActivityResultLauncher<Intent>,
    val askForLocationServices: ActivityResultLauncher<Intent>,
) : FetchSource
