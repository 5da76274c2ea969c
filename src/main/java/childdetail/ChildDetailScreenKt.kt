/*
 * Shows and edits one child profile by connecting a view model to Compose UI. Every user input
 * becomes a ChildProfileAction, and one onAction lambda sends it to a view model method. The view
 * model publishes uiState, which drives both the screen content and the modal dialogs. Separate
 * one-shot ChildDetailEvents from viewModel.actions go to the caller's navigation callbacks. The
 * screen itself holds only the photo bottom sheet's visibility flag and the photo picker launcher.
 */
package childdetail

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelrano.selterix.R
import app.navigation.core.collectNavigationActions
import app.toolbar.actions.ToolbarMenuItem
import app.ui.dialog3.ConfirmDialog
import app.ui.dialog3.InfoDialog
import help.manual.ManualItem
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import theme.SensorSafeTheme
import tracking3.TrackingEffect

/**
 * parameters reaches the view model only through the default Koin lookup. When a caller passes
 * viewModel explicitly, this function never reads parameters.
 */
@Composable
fun ChildDetailScreen(
    modifier: Modifier = Modifier,
    parameters: ChildDetailParameters,
    onBack: () -> Unit,
    onOpenContactSupportLink: (String) -> Unit,
    onDone: (() -> Unit)? = null,
    viewModel: ChildDetailViewModel = koinViewModel { parametersOf(parameters) },
) {
    // Maps each navigation event to the caller's callback. These events arrive on their own
    // stream, not through uiState.
    collectNavigationActions(viewModel.actions) {
        when (it) {
            is ChildDetailEvent.NavigateBack -> onBack()
            is ChildDetailEvent.OpenContactSupportLink -> onOpenContactSupportLink(it.url)
            // Done is dropped when no onDone callback is given.
            ChildDetailEvent.Done -> onDone?.invoke()
        }
    }
    TrackingEffect(ManualItem("child-detail"))
    // Keyed on the view model, so start runs once per view model instance rather than on every
    // recomposition, and runs again only if a different instance is supplied.
    LaunchedEffect(viewModel) {
        viewModel.start()
    }
    // Delegated state is read at each access, so the lambdas below see the latest value.
    // Collection pauses while the lifecycle is below STARTED, and the last value is kept.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Kept in composition with remember rather than rememberSaveable, so it survives recomposition
    // but resets to false if the composition is recreated.
    var isChangePhotoSheetVisible by remember { mutableStateOf(false) }
    // The picker returns null when the user backs out without choosing, and the view model is then
    // left untouched.
    val photoPickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        if (uri != null) {
            viewModel.onPhotoSelected(uri)
        }
    }

    if (isChangePhotoSheetVisible) {
        // Both sheet items call onDismiss after their own action, so choosing change launches the
        // picker and then clears the flag that shows this sheet.
        ChildDetailChangePhotoBottomSheet(
            onDismiss = { isChangePhotoSheetVisible = false },
            onChangePhoto = { photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
            onRemovePhoto = { viewModel.markChanged() },
        )
    }

    // State is read when an action runs, not when the lambda is created. EditPhoto therefore sees
    // the current photo uri.
    val onAction: (ChildProfileAction) -> Unit = { action ->
        when (action) {
            is ChildProfileAction.OpenContactSupportLink -> viewModel.openLink(action.link)
            ChildProfileAction.Skip -> viewModel.navigateHome()
            ChildProfileAction.Save -> viewModel.save()
            // With an existing photo the user picks between change and remove; otherwise the picker opens directly.
            ChildProfileAction.EditPhoto -> if (state.childPhotoUri != null) {
                isChangePhotoSheetVisible = true
            } else {
                photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            is ChildProfileAction.UpdateChildName -> viewModel.onNameChanged(action.newName)
            is ChildProfileAction.UpdateChildBirthDate -> viewModel.onBirthDateChanged(action.newBirthDate)
            is ChildProfileAction.UpdateChildHeight -> viewModel.onHeightChanged(action.newHeightCm)
            is ChildProfileAction.UpdateChildWeight -> viewModel.onWeightChanged(action.newWeight)
            ChildProfileAction.GoBack -> viewModel.navigateBack()
            ChildProfileAction.DismissSubmittingFailedDialog -> viewModel.clearSaveStatus()
            ChildProfileAction.DismissPhotoUploadFailedDialog -> viewModel.clearImageState()
            ChildProfileAction.RetryLoad -> viewModel.reloadChildProfile()
            ChildProfileAction.RemovePhoto -> viewModel.markChanged()
            ChildProfileAction.RemoveChildProfile -> viewModel.dismissPhotoDialog()
            ChildProfileAction.ConfirmRemoveChildProfile -> viewModel.removeChildProfile()
            ChildProfileAction.DismissRemoveChildProfileConfirmDialog -> viewModel.dismissDialog()
            ChildProfileAction.DismissRemoveChildProfileFailedDialog -> viewModel.dismissSaveError()
        }
    }

    // Dialogs and content read the same state snapshot and share one onAction, so a dismiss in a
    // dialog and an action in the content reach the view model the same way.
    ChildDetailDialogs(state, onAction)
    // Fields are passed one by one rather than as the whole state. formFields is rebuilt by
    // toFormFields on each recomposition. childName comes from originalChildName, a separate field
    // from the editable values.
    ChildDetailScreenContent(
        modifier = modifier,
        mode = state.mode,
        isFieldsEnabled = state.isFieldsEnabled,
        isInitialFamilySetup = state.isInitialFamilySetup,
        actionHandler = onAction,
        photoUpdateState = state.photoUpdateState,
        submittingState = state.submittingState,
        removeChildProfileState = state.removeChildProfileState,
        dataLoadingState = state.dataLoadingState,
        childName = state.originalChildName,
        formFields = state.toFormFields(),
        photoUri = state.childPhotoUri,
        isSaveEnabled = state.isSaveEnabled,
        isActionsEnabled = state.isActionsEnabled,
        wasPhotoEdited = state.wasPhotoEdited,
    )
}

/**
 * Shows the modal dialogs implied by the submitting, photo and remove-profile states. Each dismiss
 * is sent back as an action so the view model clears that state.
 */
@Composable
private fun ChildDetailDialogs(state: ChildDetailState, onAction: (ChildProfileAction) -> Unit) {
    // Only the Failed submitting state opens the generic save-failure dialog; its dismiss ends in
    // clearSaveStatus.
    if (state.submittingState is ChildDetailState.SubmittingState.Failed) {
        SubmittingFailedDialog(onDismiss = { onAction(ChildProfileAction.DismissSubmittingFailedDialog) })
    }
    // The else branch shows at most one photo failure dialog. Example: the save succeeded but the
    // image failed, and photoUpdateState is also Error. Only the first dialog shows, and its
    // dismiss clears the save status. If the photo error is still set after that, the next
    // recomposition shows the dialog again, now wired to clearImageState.
    if (state.submittingState is ChildDetailState.SubmittingState.ProfileSaveSuccessfulAndImageFailed) {
        ChildDetailPhotoUploadFailedDialog(onDismiss = { onAction(ChildProfileAction.DismissSubmittingFailedDialog) })
    } else if (state.photoUpdateState is ChildDetailState.PhotoUpdateState.Error) {
        ChildDetailPhotoUploadFailedDialog(onDismiss = { onAction(ChildProfileAction.DismissPhotoUploadFailedDialog) })
    }
    // Every RemoveChildProfileState is matched by identity, and Idle shows no dialog.
    when (state.removeChildProfileState) {
        // Confirm and InProgress share one dialog so it stays open during removal, showing a
        // loading state instead of closing and reopening. Failed replaces it with a separate info
        // dialog.
        ChildDetailState.RemoveChildProfileState.Confirm,
        ChildDetailState.RemoveChildProfileState.InProgress -> RemoveChildProfileConfirmDialog(
            onDismiss = { onAction(ChildProfileAction.DismissRemoveChildProfileConfirmDialog) },
            onConfirm = { onAction(ChildProfileAction.ConfirmRemoveChildProfile) },
            isRemoving = state.removeChildProfileState is ChildDetailState.RemoveChildProfileState.InProgress,
        )
        // The failure dialog has only a dismiss button, so starting removal again has to go back
        // through the Confirm state.
        ChildDetailState.RemoveChildProfileState.Failed -> RemoveChildProfileFailedDialog(
            onDismiss = { onAction(ChildProfileAction.DismissRemoveChildProfileFailedDialog) },
        )
        ChildDetailState.RemoveChildProfileState.Idle -> Unit
    }
}

/**
 * Used for both image failure paths above. The strings and modifier are passed to InfoDialog by
 * position, so their order must match its parameter order.
 */
@Composable
private fun ChildDetailPhotoUploadFailedDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    InfoDialog(
        onDismiss,
        stringResource(R.string.image_upload_failed),
        stringResource(R.string.image_upload_failed_alert_message),
        stringResource(R.string.image_upload_failed_alert_dismiss),
        modifier,
    )
}

/**
 * ModalBottomSheet is still experimental in Material 3 and needs the opt-in. onDismissRequest
 * fires when the user taps outside the sheet or swipes it away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChildDetailChangePhotoBottomSheet(
    onDismiss: () -> Unit,
    onChangePhoto: () -> Unit,
    onRemovePhoto: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet itself closes only when the caller stops composing it. Here that happens when
    // onDismiss resets the visibility flag.
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier) {
        ChildDetailChangePhotoBottomSheetContent(
            onDismiss,
            onChangePhoto,
            onRemovePhoto,
            Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun ChildDetailChangePhotoBottomSheetContent(
    onDismiss: () -> Unit,
    onChangePhoto: () -> Unit,
    onRemovePhoto: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom padding and 8dp spacing keep the two menu items apart and off the sheet's lower
    // edge.
    Column(
        modifier = modifier.padding(bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The picker is launched before the sheet is dismissed, since the launcher is owned by the
        // screen and not by the sheet.
        ToolbarMenuItem(
            modifier = Modifier.fillMaxWidth(),
            icon = Icons.Default.Edit,
            name = stringResource(R.string.change_photo),
            color = SensorSafeTheme.colors.textPrimary,
            onMenuItemClick = {
                onChangePhoto()
                onDismiss()
            },
        )
        // The critical colour marks removal as destructive. Like the item above, it dismisses the
        // sheet after running its callback.
        ToolbarMenuItem(
            modifier = Modifier.fillMaxWidth(),
            icon = Icons.Default.Delete,
            name = stringResource(R.string.personalize_device_choose_photo_sheet_remove_photo),
            color = SensorSafeTheme.colors.textCritical,
            onMenuItemClick = {
                onRemovePhoto()
                onDismiss()
            },
        )
    }
}

/**
 * isRemoving becomes the dialog's loading flag, so the same dialog stays visible while removal
 * runs. Dismiss, confirm and the four strings are passed by position in ConfirmDialog's order.
 */
@Composable
private fun RemoveChildProfileConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    isRemoving: Boolean = false,
) {
    ConfirmDialog(
        onDismiss,
        onConfirm,
        stringResource(R.string.child_profile_detail_remove_child_profile_alert_title),
        stringResource(R.string.child_profile_detail_remove_child_profile_alert_message),
        stringResource(R.string.child_profile_detail_remove_child_profile_alert_dismiss),
        stringResource(R.string.child_profile_detail_remove_child_profile_alert_confirm),
        isDangerous = true,
        isLoading = isRemoving,
    )
}

/**
 * Shown when removeChildProfileState is Failed. Its dismiss is routed back as
 * DismissRemoveChildProfileFailedDialog.
 */
@Composable
private fun RemoveChildProfileFailedDialog(onDismiss: () -> Unit) {
    InfoDialog(
        onDismiss,
        stringResource(R.string.child_profile_detail_remove_child_profile_failed_alert_title),
        stringResource(R.string.child_profile_detail_remove_child_profile_failed_alert_message),
        stringResource(R.string.child_profile_detail_remove_child_profile_failed_alert_dismiss),
    )
}

/**
 * Shown only for SubmittingState.Failed. Dismissing it sends DismissSubmittingFailedDialog, which
 * ends in clearSaveStatus.
 */
@Composable
private fun SubmittingFailedDialog(onDismiss: () -> Unit) {
    InfoDialog(
        onDismiss,
        stringResource(R.string.child_profile_detail_save_failed_alert_title),
        stringResource(R.string.child_profile_detail_save_failed_alert_message),
        stringResource(R.string.child_profile_detail_save_failed_alert_dismiss),
    )
}
