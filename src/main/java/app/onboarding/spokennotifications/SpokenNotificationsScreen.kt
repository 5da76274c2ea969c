/*
 * Wires the spoken-notifications setup UI to its view model: navigation events are collected while
 * the lifecycle is at least STARTED and handed to navigationHandler, uiState is read as Compose
 * state, and each SpokenNotificationAction is routed to a view model call.
 */
package app.onboarding.spokennotifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.pelrano.selterix.ui.onboarding.spokennotifications.SetupSpokenNotificationsNavDestinations
import com.pelrano.selterix.ui.onboarding.spokennotifications.SpokenNotificationsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

@Composable
fun SetupSpokenNotificationsScreen(
    viewModel: SpokenNotificationsViewModel,
    navigationHandler: (SetupSpokenNotificationsNavDestinations) -> Unit,
    modifier: Modifier = Modifier,
) {
    val flowLifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so collection restarts only when the lifecycle owner changes, not on
    // recomposition.
    LaunchedEffect(flowLifecycle) {
        // flowOn moves only the upstream events flow to Dispatchers.Default; navigationHandler
        // still runs in the effect's coroutine.
        viewModel.events
            .flowWithLifecycle(flowLifecycle)
            .flowOn(Dispatchers.Default)
            .collect { navigationEvent ->
                navigationHandler(navigationEvent)
            }
    }

    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // A new SpokenNotificationAction subtype needs a branch here, because this when covers the
    // sealed class exhaustively.
    val actionHandler = fun(action: SpokenNotificationAction) {
        when (action) {
            is SpokenNotificationAction.Continue -> {
                viewModel.startSpokenNotificationSetup()
            }

            is SpokenNotificationAction.OpenUri -> {
                viewModel.openUri(action.uri)
            }

            is SpokenNotificationAction.CheckSpokenNotification -> {
                viewModel.setFirstFlag(action.isChecked)
            }
        }
    }

    SetupSpokenNotificationsScreenContent(
        state.isSpokenNotificationsChecked,
        state.isInProgress,
        actionsHandler = actionHandler,
        modifier
    )
}
