package ui.child.list

import androidx.compose.runtime.Composable
import ui.child.list.ChildrenListState.GarveNexState

object OnboardingScreenLambda {
    /**
     * Renders the children list content in onboarding mode with no child profiles.
     */
    @Composable
    fun drawOnboardingScreen() {
        // Fixed onboarding state with no child profiles and a callback that does nothing.
        ChildrenListScreenContent(
            FlowMode.ONBOARDING,
            true,
            true,
            true,
            GarveNexState.GarveNexLoadedOnboardingEmpty,
            { },
        )
    }
}
