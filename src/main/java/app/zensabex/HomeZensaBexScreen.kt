/*
 * Shows the ZensaBex screen, collecting the view model's UI state in a lifecycle-aware way and
 * turning back presses, user actions, dialog callbacks and one-shot effects into view model calls
 * or platform actions. The close callback decides both whether back is intercepted and whether the
 * back arrow shows. The disabling sub-state controls the duration picker dialog.
 */
package app.zensabex

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.intent.IntentFactory
import app.navigation.core.NavigationEffect
import kotlin.time.Duration
import org.koin.androidx.compose.koinViewModel

@Composable
fun HomeZensaBexScreen(
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: ZensaBexViewModel = koinViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Latest callback, read when an effect arrives
    val currentOnClose by rememberUpdatedState(onClose)

    // Back is only intercepted while a close callback exists, and it calls the view model's
    // onDismiss.
    BackHandler(
        enabled = currentOnClose != null,
        onBack = remember(viewModel) { { onCancel(viewModel) } }
    )

    val ctx = LocalContext.current
    // Keyed only on the context, so the lambda stays stable across recompositions.
    val onEffect = remember(ctx) { { event: HomeZensaBexEffect -> handleEvent(ctx, currentOnClose, event) } }

    NavigationEffect(
        viewModel = viewModel,
        action = onEffect,
    )

    // The picker stays open while disabling is in progress and shows loading only then. Dismissing
    // it calls resetState, and picking a duration calls snooze.
    if (state.disablingState == HomeZensaBexState.DisablingState.ShowDurationPicker ||
        state.disablingState == HomeZensaBexState.DisablingState.DisablingInProgress
    ) {
        DisableZensaBexDurationPickerDialog(
            onDismissRequest = remember(viewModel) { { onRetry(viewModel) } },
            onDurationSelected = remember(viewModel) { { onCountdownUpdate(viewModel, it) } },
            isLoading = state.disablingState == HomeZensaBexState.DisablingState.DisablingInProgress,
        )
    }

    HomeZensaBexScreenContent(
        state = state,
        actionHandler = remember(viewModel) { { action -> handleAction(viewModel, action) } },
        showBack = onClose != null,
        modifier = modifier
    )
}

private fun handleAction(
    viewModel: ZensaBexViewModel,
    action: HomeZensaBexAction,
) {
    // Action names do not match the calls: Dismiss goes to acknowledgeAlarm, Refresh goes to
    // triggerAlarm, Disable goes to onDismiss, and ChangeDuration goes to sendLocation with its
    // duration.
    when (action) {
        HomeZensaBexAction.Dismiss -> viewModel.acknowledgeAlarm()
        HomeZensaBexAction.Refresh -> viewModel.triggerAlarm()
        HomeZensaBexAction.Disable -> viewModel.onDismiss()
        is HomeZensaBexAction.ChangeDuration -> viewModel.sendLocation(action.duration)
    }
}

private fun onCancel(
    viewModel: ZensaBexViewModel,
) {
    viewModel.onDismiss()
}

private fun onRetry(
    viewModel: ZensaBexViewModel,
) {
    viewModel.resetState()
}

private fun onCountdownUpdate(
    viewModel: ZensaBexViewModel,
    duration: Duration,
) {
    viewModel.snooze(duration)
}

/**
 * When the callback is null, Dismissed is ignored. OpenMap starts an activity from the event's
 * latitude and longitude.
 */
private fun handleEvent(
    ctx: Context,
    onDismiss: (() -> Unit)?,
    event: HomeZensaBexEffect,
) {
    when (event) {
        is HomeZensaBexEffect.Dismissed -> onDismiss?.invoke()
        is HomeZensaBexEffect.OpenMap -> ctx.startActivity(IntentFactory.mapIntent(event.addressGps.gpsLat, event.addressGps.gpsLon))
    }
}
