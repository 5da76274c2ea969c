/*
 * Shows the permission screen for a given requirements list, with a view model that Koin builds
 * from that list. Taps in PermissionsScreenContent go to the view model. The view model sends back
 * one-shot actions, which either end the flow through onBack or start a request for a permission.
 * While the screen is resumed, two effects feed the view model: one reads the current status once,
 * and the other collects a stream of status updates. Requests run in the composition's coroutine
 * scope, using the activity as Context and a launcher taken from LocalPrerequisitesLaunchers.
 */
package app.permission.screen

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import events.ObserveAsEvents
import kotlinx.coroutines.launch
import app.prerequisites2.PrerequisitesLaunchers
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.permission.Permission
import app.permission.PermissionRequester
import prerequisite.LocalPrerequisitesLaunchers
import app.prerequisites3.ListState

@Composable
fun PermissionsScreen(
    requirements: ListState,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    viewModel: PermissionFlowViewModel = koinViewModel<PermissionFlowViewModel> {
        // Koin uses these parameters only when it creates the view model, so an instance already
        // held for this owner keeps the requirements it was first given.
        parametersOf(ViewModelArgs(requirements))
    },
    permissionRequester: PermissionRequester = koinInject(),
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val activity = LocalActivity.current
    val coroutine = rememberCoroutineScope()
    val launchers = LocalPrerequisitesLaunchers.current
    val actionFlow = viewModel.actions

    // ContinueAction calls onBack when one was passed; without it the action has no effect.
    ObserveAsEvents(actionFlow) { action ->
        when (action) {
            is PrerequisiteAction.ContinueAction -> onBack?.invoke()
            is PrerequisiteAction.ResolveAction -> {
                coroutine.launch {
                    // With no hosting activity the request is skipped silently.
                    if (activity == null) return@launch
                    activity.requestPermission(
                        permissionRequester, launchers, action.permissionsId
                    )
                }
            }
        }
    }

    // System back is taken over only when onDismiss is supplied; otherwise the default back
    // behaviour applies.
    BackHandler(enabled = onDismiss != null) {
        onDismiss?.invoke()
    }

    // Follows permission status changes while the screen is resumed
    LifecycleResumeEffect(activity, permissionRequester) {
        // Cancelling in onPauseOrDispose stops collecting while paused, and the next resume starts
        // a fresh collection; a change of activity or requester restarts the effect.
        val job = coroutine.launch {
            if (activity == null) return@launch
            permissionRequester
                .buildSettingsIntent(activity)
                .collect { status -> viewModel.onPrerequisitesChanged(status) }
        }
        onPauseOrDispose { job.cancel() }
    }

    // Re-reads the current permission status on every resume
    LifecycleResumeEffect(activity, permissionRequester) {
        // Unlike the effect above, a missing activity makes checkNotNull throw here rather than
        // skip.
        val job = coroutine.launch {
            viewModel.setPrerequisites(
                permissionRequester.checkStatus(checkNotNull(activity))
            )
        }
        onPauseOrDispose { job.cancel() }
    }

    // The same onDismiss check drives BackHandler, so the visible back navigation and system back
    // are enabled together.
    PermissionsScreenContent(
        state = state.value,
        showNavigation = onDismiss != null,
        handler = {
            when (it) {
                is NavigationAction.GoBack -> onDismiss?.invoke()
                is NavigationAction.UnblockPermission -> viewModel.resetPermission(it.toPermissionId)
                is NavigationAction.NavigationButtonAction -> viewModel.refresh()
                is NavigationAction.TogglePermissionExpansion -> viewModel.toggleGranted(it.permissionId)
                is NavigationAction.ResolvePermission -> viewModel.requestPermission(it.permissionId)
            }
        },
        onLinkClick = onLinkClick,
        modifier = modifier,
    )
}

/**
 * As an expression body with no else branch, this when must cover every Permission value, so each
 * new value needs its own launcher branch.
 */
private suspend fun Context.requestPermission(
    permissionRequester: PermissionRequester,
    launcher: PrerequisitesLaunchers,
    permission: Permission
) = when (permission) {
    Permission.LOCATION -> {
        permissionRequester.requestPermission(this, launcher.locationPermission)
    }

    Permission.BATTERY_OPTIMISATION -> permissionRequester.requestPermission(
        this,
        launcher.disabledBatteryOptimisation
    )

    Permission.BLUETOOTH -> permissionRequester.requestPermission(
        this,
        launcher.enabledBluetooth
    )

    Permission.NOTIFICATIONS -> permissionRequester.requestPermission(
        this,
        launcher.notification
    )

    Permission.BACKGROUND_LOCATION -> permissionRequester.requestPermission(
        this,
        launcher.backgroundLocationPermission
    )

    Permission.NEARBY_DEVICES -> permissionRequester.requestPermission(
        this,
        launcher.nearbyDevicesPermission
    )

    Permission.SCHEDULE_EXACT_ALARM -> permissionRequester.requestPermission(
        this,
        launcher.scheduleExactAlarmPermission
    )
}
