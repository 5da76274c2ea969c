/*
 * Reports whether the app is exempt from battery optimisation and asks the system to exempt it.
 * isIgnoringBatteryOptimizations asks PowerManager first. When the app is not exempt, it falls
 * back to whether storage reports the BATTERY_OPTIMISATION key as granted.
 * requestBatteryOptimisation calls storage.requestGrant with that key and then launches the
 * exemption dialog for either non-exempt result. The launcher's callback ignores the outcome and
 * just calls onChange.
 */
package app.permission.request

import android.content.Context
import android.content.Context.POWER_SERVICE
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import app.permission.PermissionChecker
import app.prerequisite.PermissionHandler
import app.prerequisites2.BatteryLaunchers
import app.variant.LayoutVariant
import app.variant.LayoutVariant.LayoutOptionA
import app.variant.LayoutVariant.LayoutOptionB
import app.variant.LayoutVariant.LayoutOptionC
import app.variant.LayoutVariant.LayoutOptionD

class BatteryOptimisationHandler(
    private val storage: PermissionChecker,
) : PermissionHandler {

    fun registerLauncher(
        caller: ActivityResultCaller, onChange: () -> Unit
    ) = BatteryLaunchers(
        requestBattery = caller.registerForActivityResult(BatteryOptimisationContract()) {
            onChange()
        })

    suspend fun isIgnoringBatteryOptimizations(context: Context): LayoutVariant {
        val packageName = context.packageName
        // Throws IllegalStateException if the service is missing or of another type, instead of
        // returning a state.
        val pm = context.getSystemService(POWER_SERVICE) as? PowerManager
            ?: error("PowerManager is not available")
        if (pm.isIgnoringBatteryOptimizations(packageName)) {
            return LayoutOptionA
        }
        // Only reached when PowerManager says the app is not exempt. LayoutOptionC means storage
        // already lists the key as granted, and LayoutOptionB means it does not.
        return if (storage.isGranted(BATTERY_OPTIMISATION)) {
            LayoutOptionC
        } else {
            LayoutOptionB
        }
    }


    suspend fun requestBatteryOptimisation(
        context: Context, launchers: BatteryLaunchers,
    ) {
        when (isIgnoringBatteryOptimizations(context)) {
            LayoutOptionD,
            LayoutOptionA,
                -> Unit

            // Both non-exempt results launch the dialog again, so a stored grant does not stop a
            // repeat request.
            LayoutOptionC,
            LayoutOptionB,
                -> {
                storage.requestGrant(BATTERY_OPTIMISATION)
                launchers.requestBattery.launch(Unit)
            }
        }
    }

    /**
     * Builds the system dialog that asks to exempt this app. The package: URI names which app the
     * request is for.
     */
    class BatteryOptimisationContract() : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent().apply {
                action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                data = Uri.parse("package:${context.packageName}")
            }
        }

        /**
         * The dialog's outcome is discarded, and the state is found by calling
         * isIgnoringBatteryOptimizations again.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }

    companion object {
        /**
         * Not an Android manifest permission. It is only used as the key for storage.isGranted and
         * storage.requestGrant.
         */
        private const val BATTERY_OPTIMISATION = "custom.battery_optimisation"
    }
}
