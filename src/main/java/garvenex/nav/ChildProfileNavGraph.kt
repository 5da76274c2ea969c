/*
 * Shows ChildDetailScreen for a ChildDetailDestination route and routes its exits. The
 * destination's parameters are decoded from the back stack entry and passed to the screen. Back
 * pops that destination, itself included, from navController. Support links open through
 * openUriSafely with the composition's context. Completion hands the parameters' childProfileId,
 * which may be null, to onNavigateBack.
 */
package garvenex.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import androidx.compose.ui.platform.LocalContext
import app.extension.openUriSafely
import childdetail.ChildDetailDestination
import childdetail.ChildDetailScreen
import family.ChildProfileId

class ChildProfileNavGraph(
    private val navController: NavController,
    private val onNavigateBack: (ChildProfileId?) -> Unit,
) {
    @Composable
    fun childProfileContent(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val childDetailDestination = backStackEntry.toRoute<ChildDetailDestination>()
        // Read during composition: CompositionLocals cannot be read inside the link lambda.
        val navigationContext = LocalContext.current
        val childDetailParameters = childDetailDestination.childDetailParameters
        // The trailing Unit makes the lambda return Unit instead of the Boolean that popBackStack
        // returns.
        val navigateToChildListScreen = {
            navController.popBackStack<ChildDetailDestination>(inclusive = true)
            Unit
        }
        ChildDetailScreen(
            parameters = childDetailParameters,
            onBack = navigateToChildListScreen,
            onOpenContactSupportLink = { link -> openUriSafely(navigationContext, link) },
            onDone = { onNavigateBack(childDetailParameters.childProfileId) },
        )
    }
}
