/*
 * Edits one scene draft held by a SceneDetailViewModel that Koin builds from the identifier,
 * initial scene and mode. The view model's flows are collected as lifecycle-aware state and passed
 * to drawSceneDetail, and every UI event returns through handleEvent to a view model call or the
 * photo picker. Back presses go through handleBack, which opens a discard dialog while the view
 * model reports unsaved changes. The screen leaves through currentOnBack in two cases: 600 ms
 * after the save button reaches SUCCESS, or when sceneUpdatesFlow emits BackItem.
 */
package scenedetail

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import analytics.events2.EvreRoScenes
import app.scenedetail.dialog.DisconnectedDialog
import app.scenedetail.dialog.ExitEditingDialog
import actionbutton.ButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import scene.detail.SceneDetailMode
import sceneoptions.SceneOptions
import scenes.sceneNameRes
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import evrero.EvreRoScene.SceneType
import tracking3.TrackingEffect

@Composable
fun SceneDetailScreen(
    identifier: EvreRoIdentifier,
    initialScene: EvreRoScene,
    mode: SceneDetailMode,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SceneDetailViewModel = koinViewModel<SceneDetailViewModel>(
        parameters = { createLoader(identifier = identifier, initialScene = initialScene, mode = mode) },
    ),
) {
    TrackingEffect(EvreRoScenes.CustomScene.INSTANCE, key = identifier)

    // Keyed on the view model, so observation starts once per instance and is cancelled when the
    // screen leaves composition.
    LaunchedEffect(viewModel) { viewModel.observeSceneChanges() }

    // Each flow becomes a State that is read through the one-line helpers below. Reading it during
    // composition makes the screen recompose when the flow emits.
    val optionsState = viewModel.optionsFlow.collectAsStateWithLifecycle()
    val sceneState = viewModel.sceneDraftFlow.collectAsStateWithLifecycle()
    val loadState = viewModel.saveState.collectAsStateWithLifecycle()
    val isDeletingState = viewModel.discardPromptFlow.collectAsStateWithLifecycle()
    val isSaving = viewModel.isSavedFlow.collectAsStateWithLifecycle()
    val isSceneReady = viewModel.sceneMissingFlow.collectAsStateWithLifecycle()
    val isOperationFailed = viewModel.errorVisibleFlow.collectAsStateWithLifecycle()

    // Read on every recomposition, so duration, icon and displayName always follow the latest
    // draft rather than initialScene.
    val scene = sceneOf(state = sceneState)
    val duration = scene.defaultDuration
    val icon = scene.icon

    val displayName = getDisplayName(scene)

    // Effects and the remembered back lambda outlive a single recomposition, so they call onBack
    // through this holder to get the newest callback without restarting.
    val currentOnBack by rememberUpdatedState(onBack)

    // Runs once per view model. A predefined scene has its name resolved from string resources, so
    // that localized text is written into the draft as its name.
    LaunchedEffect(viewModel) {
        if (sceneOf(state = sceneState).type is SceneType.PredefinedType) { viewModel.updateName(displayName) }
    }

    // Plain remember, so the dialog flag is lost if the activity is recreated.
    val isDiscardDialogVisible = remember { mutableStateOf(value = false) }

    val scrollState = rememberScrollState()
    // Remembered without keys, so BackHandler and handleEvent share one stable lambda that still
    // reaches the current onBack.
    val onBack: () -> Unit = remember { { handleBack(viewModel, isDiscardDialogVisible, currentOnBack) } }

    // The effect restarts whenever either flag flips. It scrolls to the top only when at least one
    // flag is true, for example when the discard prompt turns on.
    LaunchedEffect(isInProgress(state = isDeletingState), isSavedOf(state = isSaving)) {
        if (isInProgress(state = isDeletingState) || isSavedOf(state = isSaving)) {
            scrollState.animateScrollTo(
                value =
                    0,
            )
        }
    }

    val saveState = loadStateOf(state = loadState)
    // If saveState changes again within the 600 ms delay, the effect is cancelled and the screen
    // does not navigate away.
    LaunchedEffect(saveState) {
        if (saveState == ButtonState.SUCCESS) {
            delay(600)
            currentOnBack()
        }
    }

    BackHandler(
        onBack = onBack,
    )

    // The picker result comes back through onUriPicked, which ignores a null Uri.
    val launcher =
        rememberLauncherForActivityResult(
            contract =
                ActivityResultContracts
                    .PickVisualMedia(),
            onResult = { uri: Uri? -> onUriPicked(viewModel, uri) },
        )

    drawSceneDetail(
        photoConfig = getUiState(state = optionsState),
        enabled = isReady(state = isSceneReady),
        sceneName = displayName,
        nameEnabled = isInProgress(state = isDeletingState),
        scene = scene,
        initialScene = initialScene,
        duration = duration,
        selectedIcon = icon,
        buttonState = loadStateOf(state = loadState),
        handleAction = { event -> handleEvent(onBack, viewModel, launcher, event) },
        scrollState = scrollState,
        modifier = modifier,
    )

    // OK discards the changes and closes the dialog, while dismissing only closes it and leaves
    // the draft unchanged.
    if (readFlag(state = isDiscardDialogVisible)) {
        ExitEditingDialog(
            onOkClick = {
                dismissDialog(viewModel, isDiscardDialogVisible)
            },
            onDismissRequest = {
                hideDialog(
                    isDiscardDialogVisible,
                )
            },
        )
    }

    // Visibility comes from errorVisibleFlow, so closing the dialog goes through dismissError
    // rather than local state.
    if (readBoolean(state = isOperationFailed)) {
        DisconnectedDialog(onDismissRequest = { onClearClick(viewModel) })
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // flowWithLifecycle collects only while the lifecycle is at least STARTED. flowOn moves the
    // upstream work to Dispatchers.Default, while currentOnBack still runs in the effect's own
    // context.
    LaunchedEffect(lifecycle) {
        viewModel.sceneUpdatesFlow.flowWithLifecycle(lifecycle = lifecycle).flowOn(
            context =
                Dispatchers.Default,
        ).collect {
            when (it) {
                is NavigationItem.BackItem -> { currentOnBack() }
            }
        }
    }
}

/**
 * Packs all three inputs into one SceneDetailParameters, so the Koin definition receives a single
 * argument.
 */
private fun createLoader(
    identifier: EvreRoIdentifier,
    initialScene: EvreRoScene,
    mode: SceneDetailMode,
) = parametersOf(
    SceneDetailParameters(
        identifier = identifier,
        inputScene =
            initialScene,
        mode = mode,
    ),
)

/**
 * These readers only return state.value, and they are called during composition so the reads are
 * tracked.
 */
private fun sceneOf(state: State<EvreRoScene>) = state.value

private fun loadStateOf(state: State<ButtonState>) = state.value

private fun isInProgress(state: State<Boolean>) = state.value

private fun isSavedOf(state: State<Boolean>) = state.value

private fun isReady(state: State<Boolean>) = state.value

private fun readBoolean(state: State<Boolean>) = state.value

private fun readFlag(state: MutableState<Boolean>) = state.value

private fun setFlag(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

@Composable
private fun getDisplayName(scene: EvreRoScene): String {
    val type = scene.type
    return when (type) {
        is SceneType.PredefinedType -> stringResource(id = type.sceneNameRes())
        is SceneType.CustomType -> type.name
    }
}

private fun handleBack(
    viewModel: SceneDetailViewModel,
    isDiscardDialogVisible: MutableState<Boolean>,
    onBack: () -> Unit,
) {
    // With unsaved changes the dialog is shown instead of leaving, and the caller's onBack runs
    // only when there is nothing to lose.
    if (viewModel.hasUnsavedChanges()) {
        setFlag(isDiscardDialogVisible, true)
    } else {
        onBack.invoke()
    }
}

private fun onUriPicked(
    viewModel: SceneDetailViewModel,
    uri: Uri?,
) {
    // Handle the returned Uri
    uri?.let { viewModel.updateImage(it) }
}

private fun handleEvent(
    onBack: () -> Unit,
    viewModel: SceneDetailViewModel,
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    event: SceneDetailEvent,
) {
    when (event) {
        // onBack here is the guarded lambda from the screen, so dismissing with unsaved changes
        // opens the discard dialog just as the system back button does.
        SceneDetailEvent.DismissClick -> onBack()
        SceneDetailEvent.SaveClick -> viewModel.saveSceneDraft()
        is SceneDetailEvent.NameChanged -> viewModel.updateName(event.value)
        is SceneDetailEvent.CategorySelected -> viewModel.updateCategory(event.value)
        is SceneDetailEvent.DurationChanged -> viewModel.updateDuration(event.value)
        is SceneDetailEvent.IconSelected -> viewModel.updateIcon(event.value)
        is SceneDetailEvent.PhotoSelected -> viewModel.selectOption(event.value)
        is SceneDetailEvent.SoundVolumeChanged -> viewModel.updateVolume(event.value)
        is SceneDetailEvent.BrightnessChanged -> viewModel.updateBrightness(event.value)
        is SceneDetailEvent.SoundEffectChanged -> viewModel.updateSoundEffect(event.value)
        is SceneDetailEvent.LightModeChanged -> viewModel.updateLightsEffect(event.value)
        // ImageOnly limits the picker to images, and its result arrives later in onUriPicked.
        SceneDetailEvent.PhotoClick -> launcher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
        )
        SceneDetailEvent.LightPreviewClick -> viewModel.toggleLightsEffect()
        SceneDetailEvent.SoundPreviewClick -> viewModel.toggleSoundEffect()
    }
}

private fun dismissDialog(
    viewModel: SceneDetailViewModel,
    isDeleteDialogVisible: MutableState<Boolean>,
) {
    // Changes are discarded before the flag is cleared.
    viewModel.discardChanges()
    setFlag(isDeleteDialogVisible, false)
}

private fun hideDialog(isDeleteDialogVisible: MutableState<Boolean>) {
    setFlag(isDeleteDialogVisible, false)
}

private fun onClearClick(viewModel: SceneDetailViewModel) {
    viewModel.dismissError()
}

private fun getUiState(state: State<SceneOptions>) = state.value
