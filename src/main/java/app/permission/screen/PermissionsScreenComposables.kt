/*
 * Holds ready-made composable lambdas for the permissions screen: two public shimmer placeholders
 * shaped for LazyItemScope items, and private lambdas that render permissionsScreenContent or
 * permissionItem with hard-coded arguments. The placeholders read no state and draw only a padded
 * Spacer carrying shimmerPlaceholder. The private lambdas follow one pattern: each builds its
 * state or prerequisite object inline, passes statisticsEnabled = true, and supplies callbacks
 * that discard their argument, so nothing they draw can change app state.
 */
package app.permission.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.permission.Permission
import app.ui.effect.shimmerPlaceholder

/**
 * Being an object, every property here is initialised once on first access and callers always get
 * the same lambda instances. The header placeholder's bar is 12.dp * 2 = 24.dp tall; because
 * padding(top = 16.dp) comes before height, the Spacer takes 40dp vertically and
 * shimmerPlaceholder is applied to the 24dp area inside the padding, inset 16dp on each side. The
 * row placeholder matches the itemContent shape of LazyListScope.items(count) but ignores its
 * index, so every row is an identical 64dp bar with no vertical gap added by the Spacer itself.
 */
object PermissionsScreenComposables {

    // Shimmering placeholder for the header row
    val permissionsLambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .height(12.dp * 2)
                    .shimmerPlaceholder(shape = RoundedCornerShape(16.dp))
        )
    }

    // Shimmering placeholder for a single permission row
    val permissionsLambda2: @Composable LazyItemScope.(index: Int) -> Unit = { _index: Int ->
        Spacer(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(64.dp)
                    .shimmerPlaceholder(shape = RoundedCornerShape(16.dp))
        )
    }

    /**
     * Draws the whole screen in PermissionsState.Loading with both callbacks as no-ops, so only
     * the loading branch of permissionsScreenContent is exercised; what appears comes entirely
     * from that function.
     */
    private val permissionsLambda3: @Composable () -> Unit = {
        permissionsScreenContent(
            state = PermissionsState.Loading,
            statisticsEnabled = true,
            onTogglePermission = { _: PermissionsAction -> },
            onErrorDismissed = { _: String -> },
        )
    }

    /**
     * Draws the loaded branch with NotificationsIssuePrerequisite, LocationActionPrerequisite and
     * BluetoothPrerequisite in that list order, a set holding only Permission.LOCATION, a true
     * flag and a null last argument. These are positional, so they depend on the Loaded
     * constructor's parameter order; reordering parameters of matching types would shift values
     * without a compile error.
     */
    private val permissionsLambda4: @Composable () -> Unit = {
        permissionsScreenContent(
            state =
                PermissionsState.Loaded(
                    listOf(
                        NotificationsIssuePrerequisite(),
                        LocationActionPrerequisite(),
                        BluetoothPrerequisite(),
                    ),
                    setOf(Permission.LOCATION),
                    true,
                    null,
                ),
            statisticsEnabled = true,
            onTogglePermission = { _: PermissionsAction -> },
            onErrorDismissed = { _: String -> },
        )
    }

    /**
     * From here on each lambda renders one permissionItem for a single prerequisite type;
     * horizontalPadding = 16.dp gives the row the same side inset as the shimmer placeholders
     * above.
     */
    private val permissionsLambda5: @Composable () -> Unit = {
        permissionItem(
            permission = BluetoothPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * BluetoothCheckPrerequisite; like every lambda in this file, its onTogglePermission drops the
     * PermissionsAction it receives, so interacting with the row does nothing.
     */
    private val permissionsLambda6: @Composable () -> Unit = {
        permissionItem(
            permission = BluetoothCheckPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * BluetoothIssuePrerequisite, rendered alone with the same fixed padding and statistics flag
     * as its neighbours.
     */
    private val permissionsLambda7: @Composable () -> Unit = {
        permissionItem(
            permission = BluetoothIssuePrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * Last of the four Bluetooth variants, so all of them can be rendered with identical
     * surrounding arguments.
     */
    private val permissionsLambda8: @Composable () -> Unit = {
        permissionItem(
            permission = BluetoothBlockedPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * This and the next six lambdas cover the Location types. Each constructor call sits inside
     * the composable body with no remember, so a new instance is built every time the lambda
     * recomposes.
     */
    private val permissionsLambda9: @Composable () -> Unit = {
        permissionItem(
            permission = LocationIssueSettingsPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * LocationPrerequisite, built with no arguments, so whatever the row shows comes from the
     * type's own defaults.
     */
    private val permissionsLambda10: @Composable () -> Unit = {
        permissionItem(
            permission = LocationPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    private val permissionsLambda11: @Composable () -> Unit = {
        permissionItem(
            permission = LocationIssuePrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * LocationActionPrerequisite is also the second entry of the loaded-state list, so the same
     * type can be compared standalone and inside the full screen.
     */
    private val permissionsLambda12: @Composable () -> Unit = {
        permissionItem(
            permission = LocationActionPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    private val permissionsLambda13: @Composable () -> Unit = {
        permissionItem(
            permission = LocationCoarseOnlyPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * LocationRationalePrerequisite, again with fixed arguments and a no-op toggle handler.
     */
    private val permissionsLambda14: @Composable () -> Unit = {
        permissionItem(
            permission = LocationRationalePrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * Closes the Location group with LocationExplanationPrerequisite.
     */
    private val permissionsLambda15: @Composable () -> Unit = {
        permissionItem(
            permission = LocationExplanationPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * Start of the four BatteryOptimisation variants; each is constructed with no arguments and
     * rendered with statisticsEnabled = true.
     */
    private val permissionsLambda16: @Composable () -> Unit = {
        permissionItem(
            permission = BatteryOptimisationIssuePrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    private val permissionsLambda17: @Composable () -> Unit = {
        permissionItem(
            permission = BatteryOptimisationPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * BatteryOptimisationCheckPrerequisite, rendered the same way as the other battery rows.
     */
    private val permissionsLambda18: @Composable () -> Unit = {
        permissionItem(
            permission = BatteryOptimisationCheckPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * Last battery variant, BatteryOptimisationActionPrerequisite.
     */
    private val permissionsLambda19: @Composable () -> Unit = {
        permissionItem(
            permission = BatteryOptimisationActionPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * Start of the four Notifications variants, beginning with the plain
     * NotificationsPrerequisite.
     */
    private val permissionsLambda20: @Composable () -> Unit = {
        permissionItem(
            permission = NotificationsPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    private val permissionsLambda21: @Composable () -> Unit = {
        permissionItem(
            permission = NotificationsActionPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * NotificationsEnableIssuePrerequisite, one of the two notification issue types drawn here.
     */
    private val permissionsLambda22: @Composable () -> Unit = {
        permissionItem(
            permission = NotificationsEnableIssuePrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * NotificationsIssuePrerequisite also heads the loaded-state list, so this lambda shows the
     * same type outside the full screen.
     */
    private val permissionsLambda23: @Composable () -> Unit = {
        permissionItem(
            permission = NotificationsIssuePrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * Start of the six BackgroundLocation variants; only the prerequisite type changes between
     * them.
     */
    private val permissionsLambda24: @Composable () -> Unit = {
        permissionItem(
            permission = BackgroundLocationPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    private val permissionsLambda25: @Composable () -> Unit = {
        permissionItem(
            permission = BackgroundLocationSettingsPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * BackgroundLocationCheckPrerequisite, with the same padding, statistics flag and no-op
     * handler.
     */
    private val permissionsLambda26: @Composable () -> Unit = {
        permissionItem(
            permission = BackgroundLocationCheckPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * BackgroundLocationMissingLocationPrerequisite, built with no arguments like the rest.
     */
    private val permissionsLambda27: @Composable () -> Unit = {
        permissionItem(
            permission = BackgroundLocationMissingLocationPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    private val permissionsLambda28: @Composable () -> Unit = {
        permissionItem(
            permission = BackgroundLocationAllowPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * Closes the BackgroundLocation group with its explanation variant.
     */
    private val permissionsLambda29: @Composable () -> Unit = {
        permissionItem(
            permission = BackgroundLocationExplanationPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * Start of the five NearbyDevices variants, beginning with NearbyDevicesPrerequisite.
     */
    private val permissionsLambda30: @Composable () -> Unit = {
        permissionItem(
            permission = NearbyDevicesPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    private val permissionsLambda31: @Composable () -> Unit = {
        permissionItem(
            permission = NearbyDevicesCheckPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * NearbyDevicesSettingsPrerequisite, rendered with identical surrounding arguments.
     */
    private val permissionsLambda32: @Composable () -> Unit = {
        permissionItem(
            permission = NearbyDevicesSettingsPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    private val permissionsLambda33: @Composable () -> Unit = {
        permissionItem(
            permission = NearbyDevicesActionPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * Closes the NearbyDevices group with NearbyDevicesExplanationPrerequisite.
     */
    private val permissionsLambda34: @Composable () -> Unit = {
        permissionItem(
            permission = NearbyDevicesExplanationPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * Start of the four ExactAlarm variants, beginning with ExactAlarmActionPrerequisite.
     */
    private val permissionsLambda35: @Composable () -> Unit = {
        permissionItem(
            permission = ExactAlarmActionPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * ExactAlarmBatteryOptimisationPrerequisite sits in the ExactAlarm group despite sharing a
     * name part with the battery types above.
     */
    private val permissionsLambda36: @Composable () -> Unit = {
        permissionItem(
            permission = ExactAlarmBatteryOptimisationPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * ExactAlarmPrerequisite, constructed with no arguments.
     */
    private val permissionsLambda37: @Composable () -> Unit = {
        permissionItem(
            permission = ExactAlarmPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }

    /**
     * Final lambda; like all permissionItem renders here it passes statisticsEnabled = true, 16dp
     * horizontal padding and a handler that discards its action.
     */
    private val permissionsLambda38: @Composable () -> Unit = {
        permissionItem(
            permission = ExactAlarmActionCheckPrerequisite(),
            statisticsEnabled = true,
            horizontalPadding = 16.dp,
            onTogglePermission = { _: PermissionsAction -> },
        )
    }
}
