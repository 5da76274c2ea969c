/*
 * Holds the launcher that Session.registerLauncher builds for the exact-alarm settings.
 */
package app.prerequisites2

import androidx.activity.result.ActivityResultLauncher

data class ScheduleExactAlarmLauncher(
    val goToSettings: ActivityResultLauncher<Unit>,
) : FetchSource
