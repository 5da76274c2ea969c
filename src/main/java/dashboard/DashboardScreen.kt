/*
 * Hosts the dashboard: it collects three view-model flows as lifecycle-aware state, reports the
 * load once, and renders DashboardScreenContent under a provider for the temperature unit. Each
 * Action from the content goes either to a caller-supplied navigation callback or to a view-model
 * method, so the screen keeps no state of its own. A device-picking dialog appears on top only
 * while the pending-scene state is non-null.
 */
package dashboard

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel
import family.ChildProfileId
import evrero.EvreRoIdentifier
import app.extension.openUriSafely
import app.units.format.TemperatureUnitHolder

/**
 * The caller supplies every navigation target as a callback; the view model is resolved through
 * Koin unless one is passed in, and the modifier reaches only the content.
 */
@Composable
fun DashboardScreen(
    onAddProduct: (ChildProfileId?) -> Unit,
    onOpenBeldaZa: () -> Unit,
    onOpenShop: () -> Unit,
    onChooseCarName: () -> Unit,
    onOpenInviteFamilyMember: () -> Unit,
    onOpenZensaBexScreen: () -> Unit,
    onOpenDisabledZensaBexScreen: () -> Unit,
    onOpenNeedHelpForAddSeatForObd: () -> Unit,
    onOpenEvreRoPlayer: (EvreRoIdentifier) -> Unit,
    onOpenGoogleShortcutsTutorial: () -> Unit,
    onAddObdOnly: () -> Unit,
    onOpenContactSupportLink: (String) -> Unit,
    onOpenSolbeVanDialog: (EvreRoIdentifier) -> Unit,
    openDraviVelDialog: (EvreRoIdentifier) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val state by viewModel.dashboardStateFlow.collectAsStateWithLifecycle()
    val deviceListState by viewModel.deviceListStateFlow.collectAsStateWithLifecycle()
    val temperatureUnit by viewModel.temperatureUnitFlow.collectAsStateWithLifecycle()

    // Keyed on the view model, this runs once when the screen enters composition, not on each
    // recomposition, and again only if a different view model instance is passed.
    LaunchedEffect(viewModel) {
        viewModel.trackDashboardLoaded()
    }

    // Shown while a favorite scene waits for the device it should play on
    deviceListState?.let { dialogState ->
        SelectDeviceForFavoriteScenePlayDialog(
            devices = dialogState.devices,
            onDeviceClick = { viewModel.onFavoriteSceneSelected(dialogState.sceneId, it) },
            onDismiss = { viewModel.clearPendingScene() },
        )
    }

    // Events from the view model reach the same dialog callback as Action.OpenDraviVelDialog, so
    // both paths open the same destination.
    NavigationEffect(
        viewModel = viewModel,
        action = {
            when (it) {
                is DashboardNavigationEvent.OpenDraviVelDialog -> openDraviVelDialog(it.evreRoIdentifier)
            }
        },
    )

    // Null when no activity hosts the composition, in which case the sunset banner link is
    // silently not opened.
    val activity = LocalActivity.current

    // Descendants that read TemperatureUnitHolder.unitState get the collected unit, and they
    // recompose when it changes.
    CompositionLocalProvider(TemperatureUnitHolder.unitState provides temperatureUnit) {
        DashboardScreenContent(
            state = state,
            modifier = modifier,
            onAction = { action ->
                when (action) {
                    Action.ChooseCarName -> onChooseCarName()
                    // Retry and banner dismissal stay on this screen and go to the view model
                    // instead of a navigation callback.
                    Action.RetryDashboardLoad -> viewModel.refresh()
                    is Action.AddProduct -> onAddProduct(action.childProfileId)
                    // No child is the generic add entry, with no child passed on.
                    Action.OpenAddSeatForObd -> onAddProduct(null)
                    is Action.OpenInviteFamilyMember -> onOpenInviteFamilyMember()
                    Action.OpenZensaBexScreen -> onOpenZensaBexScreen()
                    Action.OpenDisabledZensaBexScreen -> onOpenDisabledZensaBexScreen()
                    Action.OpenBeldaZa -> onOpenBeldaZa()
                    Action.OpenShop -> onOpenShop()
                    Action.OpenGoogleShortcutsTutorial -> onOpenGoogleShortcutsTutorial()
                    Action.CloseGoogleShortcutsTutorialBanner -> viewModel.dismissAssistantBanner()
                    Action.OpenNeedHelpForAddSeatForObd -> onOpenNeedHelpForAddSeatForObd()
                    is Action.OpenAddObd -> onAddObdOnly()
                    is Action.OpenSS2SunsetBannerLink -> activity?.openUriSafely(action.link)
                    is Action.OpenSoothingDevicePlayer -> onOpenEvreRoPlayer(action.evreRoIdentifier)
                    is Action.OpenContactSupportLink -> onOpenContactSupportLink(action.link)
                    is Action.PlayFavoriteScene -> viewModel.onFavoriteSceneClicked(action.sceneId)
                    is Action.ToggleNightLightSoothingDevice -> viewModel.onNightLightToggled(action.evreRoIdentifier)
                    is Action.ToggleSwingMotion -> viewModel.onSwingMotionToggled(action.evreRoIdentifier)
                    is Action.ToggleDraviVelSwingDevice -> viewModel.onDraviVelToggled(action.evreRoIdentifier)
                    is Action.TogglePlayingSceneSoothingDevice -> viewModel.onPlayingSceneToggled(action.evreRoIdentifier)
                    is Action.OpenSolbeVan -> onOpenSolbeVanDialog(action.evreRoIdentifier)
                    is Action.OpenDraviVelDialog -> openDraviVelDialog(action.evreRoIdentifier)
                }
            },
        )
    }
}
