/*
 * Shows the player for one soothing handle and ties it to a SoothingPlayerViewModel built with
 * that handle's player destination. The view model's scene lists, current scene, playback state
 * and loading flag are collected as Compose state. Local state holds the toolbar menu, the two
 * bottom sheets and the delete dialog. A single handler takes each SceneAction: it flips local
 * state, calls a navigation callback or calls the view model. Navigation events from the view
 * model are routed the same way.
 */
package evrero.player

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.defaults.AppTheme
import app.navigation.core.NavigationEffect
import app.player.PlayerConfigWithScene
import app.ui.dialog.DeleteSceneDialog
import app.ui.menu.MenuEntry
import com.pelrano.selterix.feature.evrero.impl.R
import dravivel.DraviVelBottomSheet
import evrero.EvreRoIdentifier
import evrero.EvreRoNavigator.PlayerDestination
import evrero.EvreRoScene
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import scene.detail.SceneDetailMode
import solbevan.SolbeVanParameters
import solbevan.SwingMotionBottomSheet
import volume.buttons.VolumeButtonsListenerEffect

/**
 * The soothing handle player: top bar (PlayerScreenBody), the controls and scene rows
 * (PaddingLambda) and the snackbar host (PlayerNavIconContent), all reporting SceneActions, which
 * are handled here: menu, sheet and navigation actions in local state or callbacks, the rest by
 * the view model. Kept-out EvreRoPlayerScreenKt.kt is a copy written against another view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EvreRoPlayerScreen(
    identifier: EvreRoIdentifier,
    onBackClick: () -> Unit,
    onOpenScene: (EvreRoScene, SceneDetailMode) -> Unit,
    onOpenEvreRoProductDetail: (EvreRoIdentifier) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SoothingPlayerViewModel = koinViewModel(
        parameters = { parametersOf(PlayerDestination.Player(identifier)) }
    ),
) {
    // Keyed on the view model, so the scene sync starts once per instance.
    LaunchedEffect(viewModel) { viewModel.showPlayer() }

    // These flags are saved across configuration changes, so an open sheet or dialog reopens after
    // rotation; the menu flag uses plain remember and closes instead.
    var showSolbeVan by rememberSaveable { mutableStateOf(false) }
    var showDraviVel by rememberSaveable { mutableStateOf(false) }
    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }
    var isMenuExpanded by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    // Each flow is collected only while the lifecycle is at least started, and its latest value
    // recomposes the screen.
    val lists by viewModel.getScenesFlow().collectAsStateWithLifecycle()
    val scene by viewModel.getCurrentSceneFlow().collectAsStateWithLifecycle()
    val player by viewModel.getPlaybackStateFlow().collectAsStateWithLifecycle()
    val isLoading by viewModel.getSceneLoadingFlow().collectAsStateWithLifecycle()
    // Rebuilt only when player or scene changes, so the controls keep the same config object
    // between unrelated recompositions.
    val config = remember(player, scene) { PlayerConfigWithScene(player, scene) }
    // While scenes load, the controls and the edit, duplicate and delete entries are disabled.
    val isEditable = !isLoading
    // The compact-height rule of the home screens: under 630dp the scene box keeps its minimum.
    val isCompact = LocalConfiguration.current.screenHeightDp < 630

    // Built again on each recomposition from the current scene and isEditable. Delete is enabled
    // only for an editable custom scene and is drawn in the theme's error colour. It opens the
    // confirm dialog and leaves the menu open until that dialog closes.
    var menuEntries = persistentListOf<MenuEntry>(
        MenuEntry.Action(Icons.Outlined.ContentCopy, stringResource(R.string.soothing_handle_player_duplicate), {
            isMenuExpanded = false
            viewModel.duplicateScene()
        }, isEditable),
        MenuEntry.Action(Icons.Outlined.Delete, stringResource(R.string.soothing_handle_player_delete), {
            showDeleteDialog = true
        }, isEditable && scene.isCustomType, AppTheme.colors.error),
        MenuEntry.NoMenuAction,
        MenuEntry.Action(Icons.Outlined.Info, stringResource(R.string.soothing_handle_player_open_product_detail), {
            isMenuExpanded = false
            onOpenEvreRoProductDetail(identifier)
        }),
    )
    // Edit heads the menu for scenes that are not predefined.
    if (!scene.isPredefined) {
        // add returns a new persistent list, so the result is reassigned. For a scene that is not
        // predefined the menu reads Edit, Duplicate, Delete, the NoMenuAction entry, product
        // detail: five entries instead of four.
        menuEntries = menuEntries.add(0, MenuEntry.Action(Icons.Outlined.Edit, stringResource(R.string.soothing_handle_player_edit), {
            isMenuExpanded = false
            viewModel.editScene()
        }, isEditable))
    }

    // Menu and sheet actions only change local state, and GoBack calls onBackClick; the rest go to
    // the view model, with the timer stepping five minutes each way.
    val onAction: (SceneAction) -> Unit = { action ->
        when (action) {
            SceneAction.TogglePlayPause -> viewModel.playScene()
            SceneAction.ToggleInfiniteTimer -> viewModel.toggleInfiniteDuration()
            SceneAction.IncreaseTimer -> viewModel.addFiveMinutes()
            SceneAction.DecreaseTimer -> viewModel.removeFiveMinutes()
            SceneAction.ToggleNightLight -> viewModel.toggleNightLight()
            SceneAction.ToggleMotion -> viewModel.toggleSwingMotion()
            SceneAction.ExpandToolbarMenu -> isMenuExpanded = true
            SceneAction.DismissToolbarMenu -> isMenuExpanded = false
            SceneAction.ToggleDraviVel -> viewModel.toggleDraviVel()
            SceneAction.OpenDraviVelBottomSheet -> showDraviVel = true
            SceneAction.OpenSolbeVan -> showSolbeVan = true
            SceneAction.EditScene -> viewModel.editScene()
            SceneAction.OpenCreateNewScene -> viewModel.createNewScene()
            SceneAction.HideContinuousPlayInfo -> viewModel.dismissContinuousPlayBanner()
            // The view model keeps no timer-still-runs info, so there is nothing to hide.
            SceneAction.HideTimerStillRunsInfo -> Unit
            is SceneAction.SelectScene -> viewModel.selectScene(action.id.id)
            SceneAction.GoBack -> onBackClick()
            is SceneAction.ChangeVolume -> viewModel.changeVolume(action.volume)
            is SceneAction.ChangeBrightness -> viewModel.changeBrightness(action.brightness)
            is SceneAction.ToggleFavoriteForScene -> viewModel.addToFavorites(action.id.id)
            is SceneAction.ReorderSceneList -> viewModel.reorderList(action.listType, action.newList)
        }
    }

    // The top bar and snackbar host share the handler and state with the body; the body lambda is
    // called with the Scaffold's padding so the rows clear the bars.
    Scaffold(
        modifier = modifier,
        topBar = { PlayerScreenBody(null, onAction, isEditable, menuEntries, isMenuExpanded)() },
        snackbarHost = { PlayerNavIconContent(snackbarHostState)() },
    ) { padding ->
        PaddingLambda(isEditable, config, isCompact, player.showContinuousPlayBanner, onAction, lists)(padding)
    }

    // Remembered outside the condition, so the swing sheet's state survives while it is hidden;
    // skipPartiallyExpanded opens it fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (showSolbeVan) {
        SwingMotionBottomSheet(SolbeVanParameters(identifier), { showSolbeVan = false }, Modifier.wrapContentHeight(), sheetState)
    }
    if (showDraviVel) {
        DraviVelBottomSheet(identifier, { showDraviVel = false }, Modifier.wrapContentHeight())
    }
    // Confirm and cancel both close the dialog and the menu; only confirm deletes, passing the
    // current scene.
    if (showDeleteDialog) {
        // Only custom scenes carry a name; any other type falls back to the generic one.
        val sceneName = (scene.type as? EvreRoScene.SceneType.CustomType)?.name
            ?: stringResource(R.string.soothing_handle_predefine_scene_name_unknown)
        DeleteSceneDialog(
            sceneName = sceneName,
            onConfirm = {
                viewModel.deleteScene(scene)
                showDeleteDialog = false
                isMenuExpanded = false
            },
            onCancel = {
                showDeleteDialog = false
                isMenuExpanded = false
            },
        )
    }

    // Hardware volume keys go to the view model while this screen is composed.
    VolumeButtonsListenerEffect(viewModel::increaseVolume, viewModel::decreaseVolume)

    // A DraviVelBottomSheet event opens the same sheet as OpenDraviVelBottomSheet, and SceneDetail
    // hands the scene and mode to onOpenScene.
    NavigationEffect(viewModel) { event ->
        when (event) {
            is SceneNavigation.SceneDetail -> onOpenScene(event.scene, event.mode)
            SceneNavigation.DraviVelBottomSheet -> showDraviVel = true
        }
    }
}
