package childdetail

import analytics.AnalyticsScreen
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelrano.selterix.R
import dialogs.ConfirmationAlertDialog
import dialogs.InfoAlertDialog
import events.CollectEvents
import menu.SheetMenuItem
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import theme.SensorSafeTheme
import tracking.TrackScreenView

/**
 * Child profile detail screen. The view model is resolved through Koin with the screen parameters.
 * One-off events are turned into the navigation callbacks, and user actions are routed to the view
 * model.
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
    CollectEvents(viewModel) {
        when (it) {
            is ChildDetailEvent.NavigateBack -> onBack()
            is ChildDetailEvent.OpenContactSupportLink -> onOpenContactSupportLink(it.url)
            // Done is dropped when no onDone callback is given. The content also gets
            // isDoneAvailable as false in that case.
            ChildDetailEvent.Done -> onDone?.invoke()
        }
    }
    TrackScreenView(AnalyticsScreen("child-detail"))
    // Keyed on the view model, so load runs once per view model instance rather than on every
    // recomposition, and runs again only if a different instance is supplied.
    LaunchedEffect(viewModel) {
        viewModel.load()
    }
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Local UI state, not held in the view model. It is cleared by the sheet's own dismiss
    // callback.
    var isChangePhotoSheetVisible by remember { mutableStateOf(false) }
    // A null uri means the picker was closed without a choice, so nothing is passed to the view
    // model and the current photo stays.
    val photoPickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        if (uri != null) {
            viewModel.onPhotoSelected(uri)
        }
    }

    // The sheet is only opened by EditPhoto when a photo already exists. Otherwise the picker
    // opens directly.
    if (isChangePhotoSheetVisible) {
        ChildDetailChangePhotoBottomSheet(
            onDismiss = { isChangePhotoSheetVisible = false },
            onChangePhoto = { photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
            onRemovePhoto = { viewModel.removePhoto() },
        )
    }

    // State is read when an action runs, not when the lambda is created. EditPhoto therefore sees
    // the current photoUri.
    val onAction: (ChildDetailAction) -> Unit = { action ->
        when (action) {
            ChildDetailAction.Save -> viewModel.save()
            is ChildDetailAction.NameChanged -> viewModel.onNameChanged(action.value)
            ChildDetailAction.BirthDateClick -> viewModel.onBirthDateClick()
            ChildDetailAction.RemovePhoto -> viewModel.removePhoto()
            ChildDetailAction.RemoveProfileClick -> viewModel.onRemoveProfileClick()
            ChildDetailAction.ContactSupportClick -> viewModel.onContactSupportClick()
            is ChildDetailAction.BirthDateChanged -> viewModel.onBirthDateChanged(action.value)
            // With an existing photo the user picks between change and remove; otherwise the picker opens directly.
            ChildDetailAction.EditPhoto -> if (state.photoUri != null) {
                isChangePhotoSheetVisible = true
            } else {
                // Only images are offered, the same request used by the change-photo sheet.
                photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            is ChildDetailAction.WeightChanged -> viewModel.onWeightChanged(action.value)
            is ChildDetailAction.HeightChanged -> viewModel.onHeightChanged(action.value)
            is ChildDetailAction.GenderChanged -> viewModel.onGenderChanged(action.value)
            ChildDetailAction.RetryLoad -> viewModel.retryLoad()
            ChildDetailAction.ConfirmRemoveProfile -> viewModel.confirmRemoveProfile()
            ChildDetailAction.DismissPhotoUploadFailed -> viewModel.dismissPhotoUploadFailed()
            ChildDetailAction.DismissRemoveProfile -> viewModel.dismissRemoveProfile()
            ChildDetailAction.DismissRemoveProfileFailed -> viewModel.dismissRemoveProfileFailed()
            ChildDetailAction.DismissSubmittingFailed -> viewModel.dismissSubmittingFailed()
        }
    }

    ChildDetailDialogs(state, onAction)
    ChildDetailContent(
        modifier = modifier,
        mode = state.mode,
        isSaving = state.isSaving,
        isDoneAvailable = onDone != null,
        childName = state.childName,
        photoUri = state.photoUri,
        gender = state.gender,
        onAction = onAction,
        birthDate = state.birthDate,
        submittingState = state.submittingState,
        removeProfileState = state.removeProfileState,
        weight = state.weight,
        height = state.height,
        weightUnit = state.weightUnit,
        heightUnit = state.heightUnit,
    )
}

/**
 * Shows the modal dialogs implied by the submitting and remove-profile states. Each dismiss is
 * sent back as an action so the view model clears that state.
 */
@Composable
private fun ChildDetailDialogs(state: ChildDetailState, onAction: (ChildDetailAction) -> Unit) {
    if (state.submittingState is ChildDetailState.SubmittingState.Failed) {
        SubmittingFailedDialog(onDismiss = { onAction(ChildDetailAction.DismissSubmittingFailed) })
    }
    // Both checks read the same submittingState, so at most one of these two dialogs shows at a
    // time.
    if (state.submittingState is ChildDetailState.SubmittingState.ProfileSaveSuccessfulAndImageFailed) {
        ChildDetailPhotoUploadFailedDialog(onDismiss = { onAction(ChildDetailAction.DismissPhotoUploadFailed) })
    }
    when {
        // Confirming and Removing share one dialog so it stays open during removal, showing a
        // loading state instead of closing and reopening. Failed replaces it with a separate info
        // dialog.
        state.removeProfileState is ChildDetailState.RemoveProfileState.Confirming ||
            state.removeProfileState is ChildDetailState.RemoveProfileState.Removing -> RemoveChildProfileConfirmDialog(
            onDismiss = { onAction(ChildDetailAction.DismissRemoveProfile) },
            onConfirm = { onAction(ChildDetailAction.ConfirmRemoveProfile) },
            isRemoving = state.removeProfileState is ChildDetailState.RemoveProfileState.Removing,
        )
        state.removeProfileState is ChildDetailState.RemoveProfileState.Failed -> RemoveChildProfileFailedDialog(
            onDismiss = { onAction(ChildDetailAction.DismissRemoveProfileFailed) },
        )
        else -> Unit
    }
}

@Composable
private fun ChildDetailPhotoUploadFailedDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    InfoAlertDialog(
        onDismiss,
        stringResource(R.string.image_upload_failed),
        stringResource(R.string.image_upload_failed_alert_message),
        stringResource(R.string.image_upload_failed_alert_dismiss),
        modifier,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChildDetailChangePhotoBottomSheet(
    onDismiss: () -> Unit,
    onChangePhoto: () -> Unit,
    onRemovePhoto: () -> Unit,
    modifier: Modifier = Modifier,
) {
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
    Column(
        modifier = modifier.padding(bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = X0.e_2.a.g(),
    ) {
        SheetMenuItem(
            modifier = Modifier.fillMaxWidth(),
            icon = D0.p_2.a(A0.a_2.b_2.a),
            text = stringResource(R.string.change_photo),
            color = SensorSafeTheme.colors.textPrimary,
            onClick = {
                onChangePhoto()
                onDismiss()
            },
        )
        SheetMenuItem(
            modifier = Modifier.fillMaxWidth(),
            icon = D0.i_2.a(A0.a_2.b_2.a),
            text = stringResource(R.string.personalize_device_choose_photo_sheet_remove_photo),
            color = SensorSafeTheme.colors.textCritical,
            onClick = {
                onRemovePhoto()
                onDismiss()
            },
        )
    }
}

/**
 * Destructive confirmation for removing the profile. isRemoving puts the dialog into its loading
 * state while removal is in progress.
 */
@Composable
private fun RemoveChildProfileConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    isRemoving: Boolean = false,
) {
    ConfirmationAlertDialog(
        onDismiss,
        onConfirm,
        stringResource(R.string.child_profile_detail_remove_child_profile_alert_title),
        stringResource(R.string.child_profile_detail_remove_child_profile_alert_message),
        stringResource(R.string.child_profile_detail_remove_child_profile_alert_dismiss),
        stringResource(R.string.child_profile_detail_remove_child_profile_alert_confirm),
        isDestructive = true,
        isLoading = isRemoving,
    )
}

@Composable
private fun RemoveChildProfileFailedDialog(onDismiss: () -> Unit) {
    InfoAlertDialog(
        onDismiss,
        stringResource(R.string.child_profile_detail_remove_child_profile_failed_alert_title),
        stringResource(R.string.child_profile_detail_remove_child_profile_failed_alert_message),
        stringResource(R.string.child_profile_detail_remove_child_profile_failed_alert_dismiss),
    )
}

@Composable
private fun SubmittingFailedDialog(onDismiss: () -> Unit) {
    InfoAlertDialog(
        onDismiss,
        stringResource(R.string.child_profile_detail_save_failed_alert_title),
        stringResource(R.string.child_profile_detail_save_failed_alert_message),
        stringResource(R.string.child_profile_detail_save_failed_alert_dismiss),
    )
}
