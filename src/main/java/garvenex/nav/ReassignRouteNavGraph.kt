/*
 * Displays ChildDetailScreen for a ChildDetailDestination route decoded from the back stack entry.
 * Back pops the detail entry off navController. Support links open with the context read during
 * composition. onDone passes the parameters' childProfileId, possibly null, to the onBack
 * constructor callback.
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

class ReassignRouteNavGraph(
    private val navController: NavController,
    private val onBack: (ChildProfileId?) -> Unit
) {
    @Composable
    fun reassignRouteContent(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val childDetailDestination = backStackEntry.toRoute<ChildDetailDestination>()
        // Read during composition: CompositionLocals cannot be read inside the link lambda.
        val navigationContext = LocalContext.current
        val childDetailParameters = childDetailDestination.childDetailParameters
        // With inclusive = true the detail entry itself is removed, so the entry below it becomes
        // current; the trailing Unit drops popBackStack's Boolean result.
        val popBackStack = {
            navController.popBackStack<ChildDetailDestination>(inclusive = true)
            Unit
        }
        ChildDetailScreen(
            parameters = childDetailParameters,
            onBack = popBackStack,
            onOpenContactSupportLink = { link -> openUriSafely(navigationContext, link) },
            onDone = { onBack(childDetailParameters.childProfileId) },
        )
    }
}
