/*
 * Bundles the launcher asking for one permission string with a launcher opening settings through
 * an Intent.
 */
package app.prerequisites2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

data class BackgroundLocationLaunchers(
    val askPermission: ActivityResultLauncher<String>,
    val goToSettings: ActivityResultLauncher<Intent>,
) : FetchSource
