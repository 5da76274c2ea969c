/*
 * Builds the player screen for one EvreRo device. EvreRoPlayerScreen collects the view model's
 * state flows and keeps local flags for the overflow menu, two bottom sheets and the delete
 * dialog, then hands everything to EvreRoPlayerScreenContent. User input comes back up as
 * PlayerIdentifier values through one onAction callback, which calls a view model method, calls
 * the back callback or flips a local flag. The content lays out a top bar, a snackbar shown while
 * disconnected, a scene card sized from the leftover height, the timer and motion controls, and a
 * row of device cards.
 */
package evrero.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelrano.selterix.feature.evrero.impl.R
import dravivel.DraviVelBottomSheet
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import solbevan.SwingMotionBottomSheet
import solbevan.SolbeVanParameters
import scene.detail.SceneDetailMode
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import evrero.SceneMotionIntensity
import evrero.SceneMotionSpeed
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import analytics.AnalyticsScreen
import app.player.PlayerConfigWithScene
import app.player.PlayerLists
import app.player.scene.PlayerSceneCard
import app.defaults.AppTheme as SelteRixTheme
import app.ui.component.PlayerDurationControls
import app.ui.component.PlayerDurationControlsDefaults
import app.ui.dialog.DeleteSceneDialog
import app.navigation.core.NavigationEffect
import app.ui.menu.MenuEntry
import app.ui.selector.MotionIntensitySelector
import app.ui.selector.MotionSpeedSelector
import app.ui.selector.SelectorDefaults
import banner.InfoCardWithContent
import tracking3.TrackingEffect
import volume.buttons.VolumeButtonsListenerEffect

/**
 * Pure layout with no state of its own beyond the snackbar host. Every button press is forwarded
 * as a PlayerIdentifier through onAction, so the caller decides what each one does.
 */
@Composable
private fun EvreRoPlayerScreenContent(
    playerConfig: PlayerConfigWithScene,
    playerLists: PlayerLists,
    isConnected: Boolean,
    isTimerOn: Boolean,
    areControlsEnabled: Boolean,
    isMenuExpanded: Boolean,
    menuEntries: ImmutableList<MenuEntry>,
    onAction: (PlayerIdentifier) -> Unit,
    modifier: Modifier = Modifier,
    sceneName: String? = null,
) {
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect exists only while disconnected. On reconnect it leaves composition and its
    // coroutine is cancelled, which ends the suspended showSnackbar call and removes the snackbar.
    if (!isConnected) {
        val snackbarMessage = stringResource(R.string.soothing_handle_disconnected)
        // Keyed on the host, which never changes, so the snackbar is shown once per disconnected
        // stretch rather than on every recomposition.
        LaunchedEffect(snackbarHostState) {
            // Indefinite duration keeps the message on screen until the effect is cancelled or the
            // user dismisses it.
            snackbarHostState.showSnackbar(
                message = snackbarMessage,
                duration = SnackbarDuration.Indefinite,
            )
        }
    }
    Surface(
        modifier = modifier,
        color = SelteRixTheme.colors.background,
    ) {
        Scaffold(
            topBar = {
                PlayerTopBar(sceneName, onAction, isConnected, menuEntries, isMenuExpanded)
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            },
            contentWindowInsets = WindowInsets.systemBars,
        ) { innerPadding ->
            BoxWithConstraints(modifier = Modifier.padding(innerPadding)) {
                // maxHeight comes from the BoxWithConstraints scope and is the height left after
                // the scaffold's inner padding. The column uses it to size the scene card.
                PlayerControlsColumn(
                    playerConfig = playerConfig,
                    isConnected = isConnected,
                    isTimerOn = isTimerOn,
                    areControlsEnabled = areControlsEnabled,
                    maxHeight = maxHeight,
                    onAction = onAction,
                )
            }
        }
    }
}

@Composable
private fun PlayerControlsColumn(
    playerConfig: PlayerConfigWithScene,
    isConnected: Boolean,
    isTimerOn: Boolean,
    areControlsEnabled: Boolean,
    maxHeight: Dp,
    onAction: (PlayerIdentifier) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The theme's two gradient colours are painted top to bottom behind the whole column.
    val colorList = listOf(SelteRixTheme.colors.gradientTop, SelteRixTheme.colors.gradientBottom)
    val brush = Brush.verticalGradient(colorList)

    Column(modifier = modifier.background(brush)) {
        // The scene card gets the height the controls below leave free, but never less than its own minimum.
        val minSceneCardHeight = 16.dp + 40.dp + 96.dp + 48.dp + 16.dp
        // Worked numbers: the minimum adds up to 216dp, and the controls sum to 288dp plus 172dp ×
        // 0.25 = 43dp, so 331dp. A 700dp maxHeight gives a 369dp card, while a 500dp maxHeight
        // gives 169dp, which is raised to 216dp.
        val controlsHeight =
            32.dp + 40.dp + 32.dp + 24.dp + 32.dp + 24.dp + 32.dp + 40.dp + 32.dp + 172.dp * 0.25f
        val sceneCardHeight = (maxHeight - controlsHeight).coerceAtLeast(minSceneCardHeight)

        // Arguments are positional, so their order must match PlayerSceneCard's parameters: scene,
        // playing flag, connection, playback toggle, then scene selection.
        PlayerSceneCard(
            playerConfig.scene,
            playerConfig.playerConfig.isPlaying,
            isConnected,
            { onAction(PlayerIdentifier.TogglePlayback) },
            { sceneId -> onAction(PlayerIdentifier.SelectScene(sceneId)) },
            Modifier.height(sceneCardHeight).padding(horizontal = 16.dp),
        )
        PlayerSceneControls(
            playerConfig = playerConfig,
            isConnected = isConnected,
            isTimerOn = isTimerOn,
            areControlsEnabled = areControlsEnabled,
            onAction = onAction,
            modifier = Modifier.padding(top = 28.dp).padding(horizontal = 16.dp),
        )
        // onSolbeVanClick is named after the modifier, so it still binds correctly although it
        // follows it in the parameter list.
        DeviceControlCardsRow(
            isConnected = isConnected,
            playerConfig = playerConfig,
            onMotionClick = { onAction(PlayerIdentifier.ToggleMotion) },
            onNightLightClick = { onAction(PlayerIdentifier.ToggleNightLight) },
            onDraviVelClick = { onAction(PlayerIdentifier.ToggleDraviVel) },
            onDraviVelOptionsClick = { onAction(PlayerIdentifier.OpenDraviVel) },
            modifier = Modifier.padding(top = 16.dp),
            onSolbeVanClick = { onAction(PlayerIdentifier.OpenSolbeVan) },
        )
    }
}

@Composable
private fun PlayerSceneControls(
    playerConfig: PlayerConfigWithScene,
    isConnected: Boolean,
    isTimerOn: Boolean,
    areControlsEnabled: Boolean,
    onAction: (PlayerIdentifier) -> Unit,
    modifier: Modifier = Modifier
) {
    // Destructuring follows the constructor order used where the pair is built, player config
    // first and scene second. Swapping the names would silently swap the two values.
    val (config, scene) = playerConfig

    Column(modifier = modifier) {
        // Positional arguments. The enabled flag is the second to last and requires both a
        // connection and controls that the view model reports as enabled.
        PlayerDurationControls(
            config.timerRemaining,
            config.isTimerRunning,
            { onAction(PlayerIdentifier.ToggleTimer) },
            { onAction(PlayerIdentifier.DecreaseTimer) },
            { onAction(PlayerIdentifier.IncreaseTimer) },
            Modifier.fillMaxWidth(),
            isConnected && areControlsEnabled,
            PlayerDurationControlsDefaults.colors,
        )

        // Closing the banner only sends an action. The banner hides once the view model publishes
        // a config whose showBanner is false.
        AnimatedVisibility(
            visible = config.showBanner,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            InfoCardWithContent(
                title = stringResource(R.string.swing_continuous_play_banner_title),
                modifier = Modifier.fillMaxWidth(),
                description = stringResource(R.string.swing_continuous_play_banner_description),
                onAction = { onAction(PlayerIdentifier.CloseContinuousPlayBanner) },
            )
        }

        // Driven by the view model's isTimerOn flow, not by the timer fields of the config. It
        // disappears only after that flow changes.
        AnimatedVisibility(
            visible = isTimerOn,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            label = "TimerStillRunsBanner",
        ) {
            InfoCardWithContent(
                title = stringResource(R.string.soothing_handle_player_timer_still_runs_title),
                description = stringResource(R.string.soothing_handle_player_timer_still_runs_description),
                onAction = { onAction(PlayerIdentifier.CloseTimerStillRunsBanner) },
            )
        }

        // The selected value comes from the player config, but the selector is enabled only when
        // the scene's own speed setting is not Off, along with being connected and having controls
        // enabled.
        MotionSpeedSelector(
            config.motionSpeed,
            { onAction(PlayerIdentifier.SelectMotionSpeed(it)) },
            true,
            Modifier.fillMaxWidth().padding(top = 16.dp),
            SelectorDefaults.colors(),
            isConnected && scene.motionSettings.speed !is SceneMotionSpeed.Off && areControlsEnabled,
        )

        // Same rule as the speed selector, checked against the scene's intensity setting.
        MotionIntensitySelector(
            config.motionIntensity,
            { onAction(PlayerIdentifier.SelectMotionIntensity(it)) },
            true,
            Modifier.fillMaxWidth().padding(top = 8.dp),
            SelectorDefaults.colors(),
            isConnected && scene.motionSettings.intensity !is SceneMotionIntensity.Off && areControlsEnabled,
        )
    }
}

@Composable
private fun DeviceControlCardsRow(
    isConnected: Boolean,
    playerConfig: PlayerConfigWithScene,
    onMotionClick: () -> Unit,
    onNightLightClick: () -> Unit,
    onDraviVelClick: () -> Unit,
    onDraviVelOptionsClick: () -> Unit,
    modifier: Modifier = Modifier,
    onSolbeVanClick: () -> Unit,
) {
    // Each card is added only when the config carries its state. The row can therefore hold zero
    // to three cards, and the stable keys let LazyRow match cards when some of them appear or
    // vanish.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (playerConfig.playerConfig.motionState != null) {
            item(key = "PlayerMotionCard") {
                // The motion card gets two callbacks: one opens the SolbeVan sheet, the other
                // toggles motion.
                PlayerMotionCard(playerConfig, onSolbeVanClick, onMotionClick, isConnected)
            }
        }
        if (playerConfig.playerConfig.isSwingNightLightCardVisible()) {
            item(key = "PlayerNightLightCard") {
                PlayerNightLightCard(playerConfig, onNightLightClick, isConnected)
            }
        }
        if (playerConfig.playerConfig.draviVelOn != null) {
            item(key = "PlayerDraviVelCard") {
                PlayerDraviVelCard(playerConfig, onDraviVelClick, isConnected, onDraviVelOptionsClick)
            }
        }
    }
}

/**
 * Owns all screen state and wiring. The view model is resolved through Koin with
 * SoothingPlayerArgs built from the identifier, and the stateless content receives plain values
 * and one action handler.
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
        parameters = { parametersOf(SoothingPlayerArgs(identifier)) }
    ),
    sceneName: String? = null,
) {
    TrackingEffect(AnalyticsScreen.EvreRoPlayer, identifier)

    // Keyed on the view model, so start runs once per view model instance each time this
    // composable enters composition, not on recomposition.
    LaunchedEffect(viewModel) {
        viewModel.start()
    }

    // rememberSaveable keeps the open sheets and the dialog across configuration changes. The menu
    // flag uses plain remember and closes when the activity is recreated.
    var showSolbeVan by rememberSaveable { mutableStateOf(false) }
    var showDraviVel by rememberSaveable { mutableStateOf(false) }
    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }
    var isMenuExpanded by remember { mutableStateOf(false) }

    val playerLists by viewModel.playerLists.collectAsStateWithLifecycle()
    val scene by viewModel.scene.collectAsStateWithLifecycle()
    val config by viewModel.playerConfig.collectAsStateWithLifecycle()
    // Builds a new pair only when scene or config changes, so the content receives the same
    // instance across unrelated recompositions.
    val playerConfig = remember(scene, config) { PlayerConfigWithScene(config, scene) }
    // Lets the navigation handler always call the latest onOpenScene without restarting
    // NavigationEffect when the caller passes a new lambda.
    val currentOnOpenScene by rememberUpdatedState(onOpenScene)
    val isConnected by viewModel.isConnected.collectAsStateWithLifecycle()
    val isTimerOn by viewModel.isTimerOn.collectAsStateWithLifecycle()
    val areControlsEnabled by viewModel.areControlsEnabled.collectAsStateWithLifecycle()

    // Enabled only while connected and when the scene has a templateId. The handler closes the
    // menu before asking the view model to duplicate.
    val duplicateEntry = MenuEntry.Item(
        Icons.Outlined.ContentCopy,
        stringResource(R.string.soothing_handle_player_duplicate),
        {
            isMenuExpanded = false
            viewModel.duplicateScene()
        },
        isConnected && playerConfig.scene.templateId != null,
    )
    // Toggles the dialog but leaves the menu open. The menu is closed later by the dialog's
    // confirm or dismiss handler.
    val deleteEntry = MenuEntry.Item(
        Icons.Outlined.Delete,
        stringResource(R.string.soothing_handle_player_delete),
        { showDeleteDialog = !showDeleteDialog },
        isConnected && playerConfig.scene.isDeletable,
        SelteRixTheme.colors.error,
    )
    val productDetailEntry = MenuEntry.Item(
        Icons.Outlined.Info,
        stringResource(R.string.soothing_handle_player_open_product_detail),
        { onOpenEvreRoProductDetail(identifier) },
        isConnected,
    )
    // add on a persistent list returns a new list, so the result has to be assigned back. For a
    // custom scene the order becomes Edit, Duplicate, Delete, Divider, Product detail, which is
    // five entries. A predefined scene keeps the four-entry list.
    var menuEntries = persistentListOf(duplicateEntry, deleteEntry, MenuEntry.Divider, productDetailEntry)
    if (!scene.isPredefined) {
        menuEntries = menuEntries.add(
            0,
            MenuEntry.Item(
                Icons.Outlined.Edit,
                stringResource(R.string.soothing_handle_player_edit),
                {
                    isMenuExpanded = false
                    viewModel.editScene()
                },
                isConnected && !scene.isPredefined,
            ),
        )
    }

    // Skipping the partially expanded state makes the sheet open fully expanded. Only the SolbeVan
    // sheet receives this state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Each sheet stays composed while its flag is true. Its dismiss callback clears the flag, and
    // that is the only way the flag goes back to false.
    if (showSolbeVan) {
        SwingMotionBottomSheet(
            SolbeVanParameters(identifier),
            { showSolbeVan = false },
            Modifier.wrapContentHeight(),
            sheetState,
        )
    }

    if (showDraviVel) {
        DraviVelBottomSheet(
            identifier,
            { showDraviVel = false },
            Modifier.wrapContentHeight(),
        )
    }

    if (showDeleteDialog) {
        // Only custom scenes have their own name. Any other scene type falls back to the generic
        // string resource.
        val currentSceneName = (scene.type as? EvreRoScene.Type.Custom)?.name
            ?: stringResource(R.string.soothing_handle_predefine_scene_name_unknown)
        // Both confirm and dismiss clear the dialog flag and the menu flag, so the menu closes
        // however the dialog ends.
        DeleteSceneDialog(
            sceneName = currentSceneName,
            onConfirm = {
                viewModel.deleteScene(playerConfig.scene)
                showDeleteDialog = false
                isMenuExpanded = false
            },
            onDismiss = {
                showDeleteDialog = false
                isMenuExpanded = false
            },
        )
    }

    // The when block splits actions into three kinds. Menu and sheet actions change local flags,
    // Back calls onBackClick, and every other action is forwarded to the view model method of the
    // same meaning.
    EvreRoPlayerScreenContent(
        playerConfig = playerConfig,
        playerLists = playerLists,
        isConnected = isConnected,
        isTimerOn = isTimerOn,
        areControlsEnabled = areControlsEnabled,
        isMenuExpanded = isMenuExpanded,
        menuEntries = menuEntries,
        onAction = { action ->
            when (action) {
                PlayerIdentifier.TogglePlayback -> viewModel.togglePlayback()
                is PlayerIdentifier.SelectScene -> viewModel.selectScene(action.sceneId)
                is PlayerIdentifier.ChangeVolume -> viewModel.changeVolume(action.volume)
                PlayerIdentifier.DecreaseTimer -> viewModel.decreaseTimer()
                PlayerIdentifier.ToggleTimer -> viewModel.toggleTimer()
                PlayerIdentifier.Back -> onBackClick()
                is PlayerIdentifier.SelectMotionIntensity -> viewModel.selectMotionIntensity(action.intensity)
                is PlayerIdentifier.SelectMotionSpeed -> viewModel.selectMotionSpeed(action.speed)
                PlayerIdentifier.ToggleFavorite -> viewModel.toggleFavorite()
                PlayerIdentifier.EditScene -> viewModel.editScene()
                // Handled locally because the menu flag lives in this composable, not in the view
                // model.
                PlayerIdentifier.DismissMenu -> isMenuExpanded = false
                PlayerIdentifier.ToggleMenu -> isMenuExpanded = !isMenuExpanded
                is PlayerIdentifier.SetTimerDuration -> viewModel.setTimerDuration(action.hours, action.minutes)
                // Sets the flag read above, which composes the SolbeVan sheet on the next
                // recomposition.
                PlayerIdentifier.OpenSolbeVan -> showSolbeVan = true
                PlayerIdentifier.ToggleMotion -> viewModel.toggleMotion()
                PlayerIdentifier.ToggleNightLight -> viewModel.toggleNightLight()
                PlayerIdentifier.CloseTimerStillRunsBanner -> viewModel.closeTimerStillRunsBanner()
                PlayerIdentifier.IncreaseTimer -> viewModel.increaseTimer()
                PlayerIdentifier.CloseContinuousPlayBanner -> viewModel.closeContinuousPlayBanner()
                PlayerIdentifier.ToggleDraviVel -> viewModel.toggleDraviVel()
                PlayerIdentifier.OpenDraviVel -> showDraviVel = true
            }
        },
        modifier = modifier,
        sceneName = sceneName,
    )

    // Hardware volume keys go straight to the view model, bypassing the onAction dispatch.
    VolumeButtonsListenerEffect(viewModel::volumeUp, viewModel::volumeDown)

    // Handles one-off navigation events that the view model emits. A scene detail event is passed
    // to the caller through the latest onOpenScene.
    NavigationEffect(viewModel) { event ->
        when (event) {
            is SceneNavigation.SceneDetail -> currentOnOpenScene(event.scene, event.mode)
            // Sets the same flag as the OpenDraviVel action, so both paths show a single
            // sheet.
            SceneNavigation.DraviVelBottomSheet -> showDraviVel = true
        }
    }
}
