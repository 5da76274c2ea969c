package ui.child.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by the children list screen.
 */
object ChildListComposables {
    /**
     * Lambda that renders a placeholder child list item inside a lazy list.
     */
    val childListItemLambda: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        ChildListItemLambda.drawChildItem(this)
    }

    /**
     * Lambda that renders the children list content in onboarding mode.
     */
    val onboardingScreenLambda: @Composable () -> Unit = {
        OnboardingScreenLambda.drawOnboardingScreen()
    }
}
