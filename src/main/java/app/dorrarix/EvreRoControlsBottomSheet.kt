/*
 * Shows a modal bottom sheet of controls for one EvreRo handle, along with the dialogs around
 * removing it. EvreRoControlsBottomSheet gets an EvreRoViewModel from Koin and collects its
 * connection, deleting, disconnecting and removing flows. It passes plain booleans and callbacks
 * down to EvreRoControlsBottomSheetContent, which only draws the action rows. Tapping Remove sets
 * local state that shows a confirm dialog, and confirming calls removeHandle on the view model.
 * When the deleting flow turns true, the sheet exits through onBackClick.
 */
package app.dorrarix

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.component2.BottomSheetAction
import app.ui.dialog3.ConfirmDialog
import app.ui.dialog3.InfoDialog
import com.pelrano.selterix.R
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assistant
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.outlined.Delete
import evrero.EvreRoIdentifier
import family.NamedDeviceId

/**
 * Shows a destructive confirm dialog; isRemoving is passed as the loading flag so the dialog shows
 * progress while removal runs.
 */
@Composable
private fun EvreRoRemoveDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    isRemoving: Boolean,
) {
    ConfirmDialog(
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        title = stringResource(R.string.product_detail_soothing_handle_remove_alert_title),
        text = stringResource(R.string.product_detail_soothing_handle_remove_alert_description),
        dismissButtonLabel = stringResource(R.string.chest_clip_detail_remove_clip_alert_cancel),
        confirmButtonLabel = stringResource(R.string.chest_clip_detail_remove_clip_alert_remove),
        isDangerous = true,
        isLoading = isRemoving,
    )
}

/**
 * Shown by the sheet while the view model's disconnecting flow is true; its one button runs
 * onDismiss.
 */
@Composable
private fun EvreRoRemoveErrorDialog(onDismiss: () -> Unit) {
    InfoDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.product_detail_soothing_handle_remove_failed_dialog_title),
        text =
            stringResource(
                R.string.product_detail_soothing_handle_remove_failed_dialog_message
            ),
        dismissButtonLabel = stringResource(R.string.ok),
    )
}

/**
 * Sets the remove dialog's visibility flag; the sheet calls it with true when Remove is tapped.
 */
private fun MutableState<Boolean>.setSheetState(value: Boolean) {
    this.value = value
}

// The remove dialog cannot be dismissed while a removal is in progress.
private fun MutableState<Boolean>.hideSheetIfNotRemoving(
    isRemoving: Boolean,
) {
    // Example: a dismiss with isRemoving = true leaves value true, so the dialog stays composed;
    // with false, value becomes false and the dialog leaves composition.
    if (!isRemoving) {
        value = false
    }
}

/**
 * Confirm handler of the remove dialog. It starts removal through removeHandle and does not change
 * the dialog's visibility flag.
 */
private fun EvreRoViewModel.hideRemoveDialog() {
    removeHandle()
}

/**
 * Dismiss handler of the error dialog, forwarding to clearDisconnecting on the view model.
 */
private fun EvreRoViewModel.hideRemoveError() {
    clearDisconnecting()
}

/**
 * Builds the Koin parameters for EvreRoViewModel, converting the raw device ID string into a
 * NamedDeviceId.
 */
private fun createTutorialFlow(
    identifier: EvreRoIdentifier,
    namedDeviceId: String
): ParametersHolder {
    // Wraps the handle's identifier and device ID for the view model.
    return parametersOf(
        EvreRoControlsParameters(
            identifier = identifier,
            namedDeviceId = NamedDeviceId(namedDeviceId),
        )
    )
}

/**
 * The host context must implement AndroidScopeComponent, because the default view model is looked
 * up in its Koin scope and the cast throws otherwise. Back presses, sheet dismissal and a true
 * deleting flow all call onBackClick, and nothing here hides the sheet itself, so the caller
 * closes it by no longer composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvreRoControlsBottomSheet(
    identifier: EvreRoIdentifier,
    namedDeviceId: String,
    modifier: Modifier = Modifier,
    viewModel: EvreRoViewModel =
        koinViewModel(
            scope = (LocalContext.current as AndroidScopeComponent).scope,
            parameters = { createTutorialFlow(identifier, namedDeviceId) }
        ),
    onGoogleAssistantTutorialClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    val connectionStatus by viewModel.connectionStatus.collectAsState()
    val isDeleting by viewModel.deletingStateFlow.collectAsState()
    val disconnectFailed by viewModel.disconnectingStateFlow.collectAsState()
    val isRemoving by viewModel.removingStateFlow.collectAsState()
    // skipPartiallyExpanded = false lets the sheet rest in a half-expanded state as well as fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val removeDialogVisible = remember { mutableStateOf(false) }

    // Checked whenever isDeleting changes, so the sheet exits through onBackClick once it turns
    // true.
    LaunchedEffect(isDeleting) {
        if (isDeleting) {
            onBackClick()
        }
    }

    // While this sheet is composed, system back goes to onBackClick instead of the default back
    // handling.
    BackHandler {
        onBackClick()
    }

    ModalBottomSheet(
        onDismissRequest = { onBackClick() },
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // Connect and disconnect go straight to the view model, while Remove only opens the
        // confirm dialog.
        EvreRoControlsBottomSheetContent(
            isConnected = connectionStatus,
            onGoogleAssistantTutorialClick = onGoogleAssistantTutorialClick,
            onDisconnect = { viewModel.temporarilyDisconnect() },
            onReconnect = { viewModel.connect() },
            onRemove = { removeDialogVisible.setSheetState(true) },
        )
    }

    // Only onDismiss clears this flag, so after confirming, the dialog stays shown with its
    // loading state while isRemoving is true.
    if (removeDialogVisible.value) {
        EvreRoRemoveDialog(
            onConfirm = viewModel::hideRemoveDialog,
            onDismiss = { removeDialogVisible.hideSheetIfNotRemoving(isRemoving) },
            isRemoving = isRemoving,
        )
    }

    // Driven by the view model's flow rather than local state, so the dialog stays shown for as
    // long as disconnectingStateFlow holds true.
    if (disconnectFailed) {
        EvreRoRemoveErrorDialog(onDismiss = viewModel::hideRemoveError)
    }
}

/**
 * Holds no state of its own; every value and action comes from its parameters, so it draws the
 * rows without needing a view model.
 */
@Composable
fun EvreRoControlsBottomSheetContent(
    isConnected: Boolean,
    onGoogleAssistantTutorialClick: () -> Unit,
    onDisconnect: () -> Unit,
    onReconnect: () -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(bottom = 12.dp),
    ) {
        BottomSheetAction(
            modifier = Modifier.fillMaxWidth(),
            actionText =
                stringResource(
                    R.string.product_detail_soothing_handle_options_google_assistant
                ),
            actionIcon = Icons.Filled.Assistant,
            color = ThemeColors.colors.primary,
            onClick = onGoogleAssistantTutorialClick,
        )

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            thickness = 1.dp,
            color = ThemeColors.colors.divider,
        )

        // Connect and Disconnect take opposite enabled values, so only one of them is tappable at
        // a time: with isConnected = true, only Disconnect is enabled.
        BottomSheetAction(
            modifier = Modifier.fillMaxWidth(),
            enabled = !isConnected,
            actionText =
                stringResource(
                    R.string.product_detail_soothing_handle_options_connect
                ),
            actionIcon = Icons.Filled.Link,
            color = ThemeColors.colors.primary,
            onClick = onReconnect,
        )

        BottomSheetAction(
            modifier = Modifier.fillMaxWidth(),
            enabled = isConnected,
            actionText =
                stringResource(
                    R.string.product_detail_soothing_handle_options_disconnect
                ),
            actionIcon = Icons.Filled.LinkOff,
            color = ThemeColors.colors.primary,
            onClick = onDisconnect,
        )

        // Remove is always enabled and uses the error color, setting it apart as the destructive
        // action.
        BottomSheetAction(
            modifier = Modifier.fillMaxWidth(),
            actionText =
                stringResource(
                    R.string.product_detail_soothing_handle_options_remove
                ),
            actionIcon = Icons.Outlined.Delete,
            color = ThemeColors.colors.error,
            onClick = onRemove,
        )

    }
}
