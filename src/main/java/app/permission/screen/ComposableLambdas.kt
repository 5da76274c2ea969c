package app.permission.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.icons3.PermissionLocationButtonStep
import app.icons3.PermissionLocationNavigationStep
import app.icons3.PermissionLocationReturnStep
import app.icons3.PermissionLocationSelectionStep
import app.icons3.PermissionPreciseLocationSelectionStep
import app.icons3.PermissionsPermissionNavigationStep
import app.icons3.Util
import com.pelrano.selterix.feature.prerequisite.impl.R

/**
 * Step-by-step instructions shown inside the expanded permission items: one [StepItem] per step,
 * each with its step icon. The prerequisite items (Java) take them as their content lambda.
 */
class ComposableLambdas private constructor() {

    /** Location allowed "all the time" from the system dialog: tap the button, pick it, come back. */
    val locationStepsStartLambda: @Composable () -> Unit = {
        Steps(
            R.string.permissions_step_tap_button to Util.INSTANCE.PermissionLocationButtonStep,
            R.string.permissions_step_allow_all_the_time to Util.INSTANCE.PermissionLocationSelectionStep,
            R.string.permissions_step_return to Util.INSTANCE.PermissionLocationReturnStep,
        )
    }

    /** Background location explained: tap the button and pick "all the time". */
    val locationStepsShortLambda: @Composable () -> Unit = {
        Steps(
            R.string.permissions_step_tap_button to Util.INSTANCE.PermissionLocationButtonStep,
            R.string.permissions_step_allow_all_the_time to Util.INSTANCE.PermissionLocationSelectionStep,
        )
    }

    /** Background location through the app settings. */
    val locationStepsThirdLambda: @Composable () -> Unit = {
        Steps(
            R.string.permissions_step_open_settings to Util.INSTANCE.PermissionLocationButtonStep,
            R.string.permissions_step_open_permissions to Util.INSTANCE.PermissionsPermissionNavigationStep,
            R.string.permissions_step_open_location to Util.INSTANCE.PermissionLocationNavigationStep,
            R.string.permissions_step_allow_all_the_time to Util.INSTANCE.PermissionLocationSelectionStep,
            R.string.permissions_step_return to Util.INSTANCE.PermissionLocationReturnStep,
        )
    }

    /** Only approximate location granted: turn on precise location in the app settings. */
    val locationStepsPreciseLambda: @Composable () -> Unit = {
        Steps(
            R.string.permissions_step_open_settings to Util.INSTANCE.PermissionLocationButtonStep,
            R.string.permissions_step_open_permissions to Util.INSTANCE.PermissionsPermissionNavigationStep,
            R.string.permissions_step_open_location to Util.INSTANCE.PermissionLocationNavigationStep,
            R.string.permissions_step_precise_location to Util.INSTANCE.PermissionPreciseLocationSelectionStep,
            R.string.permissions_step_return to Util.INSTANCE.PermissionLocationReturnStep,
        )
    }

    /** Location denied: allow it while using the app in the app settings. */
    val locationIssueStepsLambda: @Composable () -> Unit = {
        Steps(
            R.string.permissions_step_open_settings to Util.INSTANCE.PermissionLocationButtonStep,
            R.string.permissions_step_open_permissions to Util.INSTANCE.PermissionsPermissionNavigationStep,
            R.string.permissions_step_open_location to Util.INSTANCE.PermissionLocationNavigationStep,
            R.string.permissions_step_allow_while_using to Util.INSTANCE.PermissionLocationSelectionStep,
            R.string.permissions_step_return to Util.INSTANCE.PermissionLocationReturnStep,
        )
    }

    /** Nearby devices denied: allow it in the app settings. */
    val nearbyDevicesStepsLambda: @Composable () -> Unit = {
        Steps(
            R.string.permissions_step_open_settings to Util.INSTANCE.PermissionLocationButtonStep,
            R.string.permissions_step_open_permissions to Util.INSTANCE.PermissionsPermissionNavigationStep,
            R.string.permissions_step_open_nearby_devices to Util.INSTANCE.PermissionLocationNavigationStep,
            R.string.permissions_step_allow to Util.INSTANCE.PermissionLocationSelectionStep,
            R.string.permissions_step_return to Util.INSTANCE.PermissionLocationReturnStep,
        )
    }

    companion object {
        @JvmField
        val instance = ComposableLambdas()
    }
}

@Composable
private fun Steps(vararg steps: Pair<Int, ImageVector>) {
    Column {
        steps.forEach { (text, icon) -> StepItem(text = stringResource(text), icon = icon) }
    }
}
