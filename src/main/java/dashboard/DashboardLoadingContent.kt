/*
 * Picks the dashboard body for the current loading state: the error, loaded, loading and empty
 * states each map to one full-size composable. User input from these views goes back only through
 * the onAction callback given to the constructor. Every branch except loading uses the toolbar's
 * wave padding.
 */
package dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.common.singletons.BrandedToolbarContentPadding
import ui.common.singletons.drawNetworkErrorContent

class DashboardLoadingContent(
    private val brandedToolbarPadding: BrandedToolbarContentPadding,
    private val onAction: (Action) -> Unit
) {
    @Composable
    fun content(
        scope: AnimatedContentScope,
        loadingState: DashboardScreenState.DashboardLoadingState,
    ) {
        when (loadingState) {
            DashboardScreenState.DashboardLoadingState.ErrorState -> {
                // The retry lambda is built here so the error view gets a no-argument callback; a
                // tap emits Action.RetryDashboardLoad.
                val onRetry = { onRetryClick(onAction) }
                drawNetworkErrorContent(
                    onRetryClick = onRetry,
                    modifier = Modifier.fillMaxSize(),
                    padding = brandedToolbarPadding.wavePadding
                )
            }

            is DashboardScreenState.DashboardLoadingState.LoadedState -> {
                LoadedStateComposable(
                    loadedState = loadingState,
                    onAction = onAction,
                    padding = brandedToolbarPadding.wavePadding,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // The loading branch gets no padding and no onAction, so it cannot emit actions.
            DashboardScreenState.DashboardLoadingState.LoadingState -> {
                DashboardLoadingStateContent(
                    modifier = Modifier.fillMaxSize()
                )
            }

            is DashboardScreenState.DashboardLoadingState.EmptyState -> {
                // The empty view only needs to know whether an invite banner exists, not what it
                // holds; a null banner gives false.
                val hasInviteBanner = loadingState.inviteFamilyMemberBanner != null
                EmptyStateComposable(
                    hasInviteBanner = hasInviteBanner,
                    onAction = onAction,
                    padding = brandedToolbarPadding.wavePadding,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }

    private fun onRetryClick(onAction: (Action) -> Unit) {
        onAction(Action.RetryDashboardLoad)
    }
}
