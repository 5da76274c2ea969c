/*
 * Checks and requests the exact-alarm special access. It combines the SDK level, the
 * AlarmManager's answer and the PermissionChecker's stored record into one of four DensityVariant
 * options. A request opens the system settings page only for options A and D, and it records the
 * request in storage first. registerLauncher wraps the settings contract in a
 * ScheduleExactAlarmLauncher whose result only calls onChange. The broadcast filter names the
 * system event raised when this access changes.
 */
package app.permission.request

import android.Manifest.permission.SCHEDULE_EXACT_ALARM
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import app.permission.PermissionChecker
import app.prerequisite.PermissionHandler
import app.prerequisites2.ScheduleExactAlarmLauncher
import app.variant.DensityVariant
import app.variant.DensityVariant.DensityOptionA
import app.variant.DensityVariant.DensityOptionB
import app.variant.DensityVariant.DensityOptionC
import app.variant.DensityVariant.DensityOptionD

/**
 * The "alarms and reminders" special access (exact alarms) as a prerequisite. Before Android 12 it
 * does not exist and always counts as not applicable.
 */
class Session(
    private val storage: PermissionChecker,
) : PermissionHandler {

    /**
     * registerForActivityResult has to be called before the caller is started.
     */
    fun registerLauncher(
        caller: ActivityResultCaller, onChange: () -> Unit
    ) = ScheduleExactAlarmLauncher(
        goToSettings = caller.registerForActivityResult(ScheduleExactAlarmContract()) {
            // The settings screen returns no result, so onChange is the only signal to check
            // again.
            onChange()
        })

    suspend fun checkScheduleExactAlarmPermission(context: Context): DensityVariant {
        // Below Android 12 the result is always option C.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return DensityOptionC
        }
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        // A null AlarmManager falls through to the stored record instead of counting as allowed.
        if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
            return DensityOptionB
        }
        // This gives D when storage.isGranted returns true for the permission and A otherwise.
        return if (storage.isGranted(SCHEDULE_EXACT_ALARM)) DensityOptionD else DensityOptionA
    }

    suspend fun requestScheduleExactAlarmPermission(
        context: Context,
        launcher: ScheduleExactAlarmLauncher,
    ) {
        // B and C open nothing; A and D record the request and open the settings page.
        when (checkScheduleExactAlarmPermission(context)) {
            DensityOptionB,
            DensityOptionC,
                -> Unit

            DensityOptionA,
            DensityOptionD,
                -> {
                // The request is stored before the launch, so a check made while settings is open
                // already sees it.
                storage.requestGrant(SCHEDULE_EXACT_ALARM)
                launcher.goToSettings.launch(Unit)
            }
        }
    }

    override fun getIntentFilters(): List<IntentFilter> =
        listOf(IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))

    /** Opens this app's page of the exact-alarm setting; the result is read again afterwards. */
    class ScheduleExactAlarmContract : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context.packageName}"))

        // The result is ignored; the caller re-checks through onChange.
        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }
}
