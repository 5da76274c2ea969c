/*
 * Wraps one Unit-input launcher as the battery prerequisite's FetchSource.
 */
package app.prerequisites2

import androidx.activity.result.ActivityResultLauncher

data class BatteryLaunchers(
    val requestBattery: ActivityResultLauncher<Unit>,
) : FetchSource
