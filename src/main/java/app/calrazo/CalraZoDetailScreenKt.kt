/*
 * Shows a detail screen for one device, identified by a named device id, using a view model that
 * Koin resolves in the hosting context's scope with parameters wrapping that id. The screen
 * collects the view model's state with lifecycle awareness, starts a detail load once per view
 * model, and maps content actions to view model calls or navigation callbacks. Over the content it
 * draws a remove confirmation dialog, a remove-failed dialog or an update-failed dialog, chosen
 * from the delete and submit sub-states.
 */
package app.calrazo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calrazo.CalraZoDetailState.DeleteState
import app.calrazo.CalraZoDetailState.SubmitState
import com.pelrano.selterix.R
import app.ui.dialog3.ConfirmDialog
import family.NamedDeviceId
import app.ui.dialog3.InfoDialog
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model casts LocalContext.current to AndroidScopeComponent, so the hosting
 * context must implement it or the cast throws ClassCastException.
 */
@Composable
fun CalraZoDetailScreen(
    modifier: Modifier = Modifier,
    namedDeviceId: String,
    viewModel: CalraZoViewModel = koinViewModel(
        scope =
            (LocalContext.current as AndroidScopeComponent).scope,
        parameters = {
            parametersOf(
                CalraZoDetailParameters(NamedDeviceId(namedDeviceId)),
            )
        },
    ),
    onLinkClicked: (String) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // By default collection runs only while the lifecycle is at least STARTED, so state emitted in
    // the background appears when the screen returns.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    if (state.shouldNavigateBack) {
        // Keyed on Unit, the effect fires once while the flag stays true; if the flag turns false
        // and then true again, the effect re-enters composition and calls onNavigateUp again.
        LaunchedEffect(Unit) {
            onNavigateUp()
        }
    }
    // Keyed on the view model instance, the load runs on first composition and again only when a
    // different view model is passed, not on each recomposition.
    LaunchedEffect(viewModel) { viewModel.loadCalraZoDetail() }
    // The keys rebuild the lambda when any captured callback or the view model changes, so the
    // content never calls an outdated onNavigateUp or onLinkClicked.
    val onAction: (CalraZoAction) -> Unit = remember(viewModel, onNavigateUp, onLinkClicked) {
        { action ->
            when (action) {
                // The content sends Confirm from the back icon, Retry from Save, NavigateBack from
                // Disconnect, Submit from Remove and Delete from Connect.
                CalraZoAction.Confirm -> onNavigateUp()
                CalraZoAction.Retry -> viewModel.submitCalraZo()
                CalraZoAction.NavigateBack -> viewModel.disconnectSs3()
                CalraZoAction.Submit -> viewModel.dismissAction()
                CalraZoAction.Delete -> viewModel.reconnectSs3()
                is CalraZoAction.EditAction.EditCarDescription -> viewModel.setCarDescription(
                    action.carDescription
                )
                is CalraZoAction.EditAction.EditName -> viewModel.setName(action.name)
                is CalraZoAction.OpenBrowser -> onLinkClicked(action.url)
            }
        }
    }

    CalraZoDetailScreenContent(
        state = state,
        modifier = modifier,
        handler = onAction
    )
    // ConfirmDelete and Deleting share one dialog, and Deleting only switches it to its loading
    // look; Idle draws nothing.
    when (state.deleteState) {
        DeleteState.ConfirmDelete,
        DeleteState.Deleting,
        -> {
            ShowRemoveClipDialog(
                onCancel = {
                    viewModel.onConnectionLost()
                },
                onConfirm = {
                    viewModel.removeCalraZo()
                },
                isDeleting = state.deleteState is DeleteState.Deleting,
            )
        }

        DeleteState.DeleteFailed -> {
            ShowRemoveFailedDialog(
                onDismiss = {
                    viewModel.showDisconnected()
                }
            )
        }

        DeleteState.Idle -> {
            // Nothing to do here
        }
    }
    // Only SubmitFailed draws a dialog here, and dismissing it calls resetStatus.
    when (state.submittingState) {
        SubmitState.SubmitFailed -> {
            ShowUpdateFailedDialog(
                onDismiss = {
                    viewModel.resetStatus()
                }
            )
        }

        else -> {
            /* ignore */
        }
    }
}

/**
 * Shows a single OK dialog whose dismissal goes straight to the caller's callback.
 */
@Composable
private fun ShowUpdateFailedDialog(
    onDismiss: () -> Unit
) {
    InfoDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.chest_clip_detail_update_failed_alert_title),
        text = stringResource(R.string.chest_clip_detail_update_failed_alert_description),
        dismissButtonLabel = stringResource(R.string.ok),
    )
}

@Composable
private fun ShowRemoveFailedDialog(
    onDismiss: () -> Unit
) {
    InfoDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.chest_clip_detail_remove_failed_alert_title),
        text = stringResource(R.string.chest_clip_detail_remove_failed_alert_message),
        dismissButtonLabel = stringResource(R.string.ok),
    )
}

/**
 * Builds a confirmation marked dangerous, where dismissing calls onCancel and the remove button
 * calls onConfirm.
 */
@Composable
private fun ShowRemoveClipDialog(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    isDeleting: Boolean,
) {
    val title = stringResource(R.string.chest_clip_detail_alert_title)
    val message = stringResource(R.string.chest_clip_detail_alert_description)
    val cancelLabel = stringResource(R.string.chest_clip_detail_remove_clip_alert_cancel)
    val confirmLabel = stringResource(R.string.chest_clip_detail_remove_clip_alert_remove)

    ConfirmDialog(
        onDismiss = onCancel,
        onConfirm = onConfirm,
        title = title,
        text = message,
        dismissButtonLabel = cancelLabel,
        confirmButtonLabel = confirmLabel,
        isDangerous = true,
        isLoading = isDeleting,
    )
}
