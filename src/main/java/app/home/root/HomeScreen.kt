/*
 * Renders the home screen by turning view model state into content and routing user input in two
 * directions. State flows are collected with lifecycle awareness and read into plain values for
 * HomeScreenContent. UI events go to handleAction, which only calls view model methods. Navigation
 * actions arriving through NavigationEffect go to handleNavAction, which maps each HomeAction to
 * the matching HomeNavTarget for the caller's callback. The view model's onFirstResume runs once
 * per view model instance when the screen enters composition.
 */
package app.home.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun HomeScreen(
    callbackHandler: (HomeNavTarget) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the last value is kept and no
    // updates arrive in the background.
    val homeContentState = viewModel.homeContentState.collectAsStateWithLifecycle()
    val shouldShowDashboardState = viewModel.shouldShowDashboard.collectAsStateWithLifecycle()
    // The navigation lambda always calls the newest callback from the parent, even if
    // NavigationEffect keeps an earlier lambda instance.
    val currentCallbackHandler by rememberUpdatedState(callbackHandler)
    val homeContent = readHomeContent(homeContentState)
    // showBack comes from the view model's shouldShowDashboard flow; no separate photo-edit state
    // is read here.
    val wasPhotoEdited = readPhotoEdited(shouldShowDashboardState)

    // Keyed on the view model, so recompositions don't rerun it; it runs again only if a different
    // view model instance is passed.
    LaunchedEffect(viewModel) {
        viewModel.onFirstResume()
    }

    val onNavAction = { navAction: HomeAction ->
        handleNavAction(currentCallbackHandler, navAction)
    }

    NavigationEffect(viewModel, onNavAction)

    val onAction = { action: HomeEvent ->
        handleAction(
            action = action,
            viewModel = viewModel,
        )
    }

    // The content reports its disposal through a view model method reference, so the view model
    // learns when the home content goes away.
    HomeScreenContent(
        homeContent = homeContent,
        showBack = wasPhotoEdited,
        actionHandler = onAction,
        onContentDisposed = viewModel::onHomeContentChanged,
        modifier = modifier,
    )
}

private fun readHomeContent(state: State<HomeState>): HomeState = state.value
private fun readPhotoEdited(state: State<Boolean>): Boolean = state.value

/**
 * Payloads carry over unchanged, for example GoToShop's eshopUrl becomes the argument of the
 * GoToShop target.
 */
private fun handleNavAction(
    callbackHandler: (HomeNavTarget) -> Unit,
    navAction: HomeAction,
) {
    when (navAction) {
        is HomeAction.AddProduct -> callbackHandler(HomeNavTarget.AddProduct)
        HomeAction.ChooseCarName -> callbackHandler(HomeNavTarget.ChooseCarName)
        HomeAction.GoToAddObdOnly -> callbackHandler(HomeNavTarget.GoToAddObdOnly)
        HomeAction.GoToBeldaZa -> callbackHandler(HomeNavTarget.GoToBeldaZa)
        HomeAction.GoToGoogleShortcutsTutorial -> callbackHandler(HomeNavTarget.GoToGoogleShortcutsTutorial)
        HomeAction.GoToNeedHelpForAddSeatForObd -> callbackHandler(HomeNavTarget.GoToNeedHelpForAddSeatForObd)
        is HomeAction.GoToShop -> callbackHandler(HomeNavTarget.GoToShop(navAction.eshopUrl))
        is HomeAction.GoToEvreRoPlayer ->
            callbackHandler(HomeNavTarget.GoToEvreRoPlayer(navAction.evreRoIdentifier))

        HomeAction.InviteFamilyMember -> callbackHandler(HomeNavTarget.InviteFamilyMember)
        is HomeAction.OpenContactSupportLink -> callbackHandler(
            HomeNavTarget.OpenContactSupportLink(
                navAction.link,
            ),
        )

        HomeAction.ShowMonthlyChecklist -> callbackHandler(HomeNavTarget.ShowMonthlyChecklist)
    }
}

/**
 * Every branch calls a view model method; events that carry an id or link pass it through
 * unchanged.
 */
private fun handleAction(
    action: HomeEvent,
    viewModel: HomeViewModel,
) {
    when (action) {
        is HomeEvent.AddProduct -> viewModel.onSearch(action.childProfileId)
        HomeEvent.ChooseCarName -> viewModel.onSettingsClick()
        HomeEvent.GoBackFromZensaBexAlarm -> viewModel.showDashboardIfNeeded()
        HomeEvent.GoToAddObdOnly -> viewModel.onDeviceSetupClick()
        HomeEvent.GoToZensaBexScreen -> viewModel.showZensaBexAlarm()
        HomeEvent.GoToDisabledZensaBexScreen -> viewModel.showDisabledZensaBex()
        HomeEvent.GoToBeldaZa -> viewModel.onFaqClick()
        HomeEvent.GoToGoogleShortcutsTutorial -> viewModel.onNotificationsClick()
        HomeEvent.GoToNeedHelpForAddSeatForObd -> viewModel.onSupportClick()
        is HomeEvent.GoToEvreRoPlayer -> viewModel.onEvreRoSelected(action.evreRoIdentifier)
        HomeEvent.GoToShop -> viewModel.loadEshopUrl()
        HomeEvent.InviteFamilyMember -> viewModel.onRetry()
        HomeEvent.RetryLoad -> viewModel.onResume()
        is HomeEvent.OpenContactSupportLink -> viewModel.onLinkClick(action.link)
        HomeEvent.ShowMonthlyChecklist -> viewModel.onDismiss()
    }
}
