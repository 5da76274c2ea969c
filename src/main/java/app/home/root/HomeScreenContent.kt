/*
 * Shows the home screen for the current HomeState: a loading spinner, a network error with retry,
 * the dashboard, or one of two alarm screens. HomeScreenContent fades between states and turns
 * every user action from the child screens into a HomeEvent passed to actionHandler. It calls
 * onContentDisposed with each state whose content leaves composition. The dashboard and alarm
 * states carry their own view-model store, which is provided to their subtree. The loading and
 * error views share a branded scaffold with an empty title.
 */
package app.home.root

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.zensabex.HomeZensaBexScreen
import app.home.disablechildalone.HomeDisabledZensaBexScreen
import dashboard.DashboardScreenHost
import ui.common.singletons.drawNetworkErrorContent
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * showBack decides whether the alarm screens get a way back, and onContentDisposed receives the
 * state whose content was torn down, not the new one.
 */
@Composable
internal fun HomeScreenContent(
    homeContent: HomeState,
    showBack: Boolean,
    actionHandler: (HomeEvent) -> Unit,
    onContentDisposed: (HomeState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Equal content keys mean no fade, so Loading to Dashboard swaps in place because both map to
    // "DashboardOrLoading". Loading to ErrorState compares "DashboardOrLoading" with "ErrorState"
    // and fades. Two states of the same other class share their simple class name, so they also
    // switch without a fade.
    AnimatedContent(
        targetState = homeContent,
        contentKey = { state ->
            when (state) {
                is HomeState.DashboardState,
                is HomeState.LoadingState,
                    -> "DashboardOrLoading"

                else -> state::class.simpleName
            }
        },
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        modifier = modifier,
    ) { state ->
        DisposableEffect(state) {
            // The effect is keyed on the state object, so it disposes when a state that is not
            // equal replaces it, even without a fade (for example Loading to Dashboard). It also
            // disposes when faded-out content leaves composition. Either way, the callback gets
            // the old state.
            onDispose {
                onContentDisposed(state)
            }
        }

        // Each branch fills the whole area and only forwards events, so all navigation decisions
        // stay with whoever handles actionHandler.
        when (state) {
            is HomeState.LoadingState -> {
                // LoadingStateContent has no default modifier, so the fill has to be passed
                // explicitly here.
                LoadingStateContent(modifier = Modifier.fillMaxSize())
            }
            is HomeState.ErrorState -> {
                ErrorStateContent(
                    onRetry = { actionHandler(HomeEvent.RetryLoad) },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            is HomeState.DashboardState -> {
                // View models created under the dashboard resolve against this state's store
                // instead of the surrounding owner, so they belong to this state and not to the
                // enclosing screen.
                CompositionLocalProvider(
                    LocalViewModelStoreOwner provides state.viewModelStore,
                ) {
                    // Callbacks that carry a value, the child profile id, the player argument and
                    // the support link, pass it unchanged into their HomeEvent.
                    DashboardScreenHost(
                        onAddProduct = { childProfileId ->
                            actionHandler(HomeEvent.AddProduct(childProfileId))
                        },
                        onOpenBeldaZa = { actionHandler(HomeEvent.GoToBeldaZa) },
                        onOpenShop = { actionHandler(HomeEvent.GoToShop) },
                        onChooseCarName = { actionHandler(HomeEvent.ChooseCarName) },
                        onOpenInviteFamilyMember = { actionHandler(HomeEvent.InviteFamilyMember) },
                        onOpenZensaBexScreen = {
                            actionHandler(HomeEvent.GoToZensaBexScreen)
                        },
                        onOpenDisabledZensaBexScreen = {
                            actionHandler(HomeEvent.GoToDisabledZensaBexScreen)
                        },
                        onOpenNeedHelpForAddSeatForObd = {
                            actionHandler(HomeEvent.GoToNeedHelpForAddSeatForObd)
                        },
                        onOpenEvreRoPlayer = {
                            actionHandler(HomeEvent.GoToEvreRoPlayer(it))
                        },
                        onOpenGoogleShortcutsTutorial = {
                            actionHandler(HomeEvent.GoToGoogleShortcutsTutorial)
                        },
                        onAddObdOnly = {
                            actionHandler(HomeEvent.GoToAddObdOnly)
                        },
                        onOpenContactSupportLink = {
                            actionHandler(HomeEvent.OpenContactSupportLink(it))
                        },
                        onShowMonthlyChecklist = {
                            actionHandler(HomeEvent.ShowMonthlyChecklist)
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }

            is HomeState.ZensaBexAlarmState -> {
                // Like the dashboard, the alarm screen's view models are scoped to the store
                // carried by this state.
                CompositionLocalProvider(
                    LocalViewModelStoreOwner provides state.viewModelStore,
                ) {
                    HomeZensaBexScreen(
                        onClose = if (showBack) {
                            { actionHandler(HomeEvent.GoBackFromZensaBexAlarm) }
                        } else {
                            // Without showBack the screen gets no callback, so it has no way to
                            // emit GoBackFromZensaBexAlarm.
                            null
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }

            is HomeState.DisabledZensaBexAlarmState -> {
                CompositionLocalProvider(
                    LocalViewModelStoreOwner provides state.viewModelStore,
                ) {
                    HomeDisabledZensaBexScreen(
                        onDialogConfirmed = if (showBack) {
                            { actionHandler(HomeEvent.GoBackFromZensaBexAlarm) }
                        } else {
                            // As with the alarm screen, without showBack confirming the dialog
                            // sends no event.
                            null
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }
}

@Composable
internal fun ErrorStateContent(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The content is padded by paddingWithoutWave, while combinedPadding is passed separately to
    // drawNetworkErrorContent for its own layout.
    ScaffoldWithBrandedToolbar(
        title = "",
        modifier = modifier,
    ) { paddingValues ->
        drawNetworkErrorContent(
            onRetry,
            Modifier
                .padding(paddingValues.paddingWithoutWave)
                .fillMaxSize(),
            paddingValues.combinedPadding(),
        )
    }
}

@Composable
internal fun LoadingStateContent(modifier: Modifier) {
    // Uses the same scaffold and padding as the error view, so the toolbar looks the same in both.
    ScaffoldWithBrandedToolbar(
        title = "",
        modifier = modifier,
    ) { paddingValues ->
        Box(
            modifier =
                Modifier
                    .padding(paddingValues.paddingWithoutWave)
                    .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner is centred in the padded box below the toolbar.
            CircularProgressIndicator()
        }
    }
}
