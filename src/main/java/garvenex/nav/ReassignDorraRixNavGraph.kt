/*
 * Shows the children list for an Assign route decoded from the back stack entry. A chosen profile
 * id goes to the constructor's onProfileSelected. The add-device action pushes a
 * ChildDetailDestination with ChildDetailParameters(null, false). Links open through
 * openUriSafely, and back calls onDone.
 */
package garvenex.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.extension.openUriSafely
import childdetail.ChildDetailDestination
import childdetail.ChildDetailParameters
import family.ChildProfileId
import ui.child.list.Assign
import ui.child.list.ChildrenListScreen

class ReassignDorraRixNavGraph(
    private val onProfileSelected: (ChildProfileId) -> Unit,
    private val navController: NavController,
    private val onDone: () -> Unit
) {
    @Composable
    fun reassignDorraRixContent(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val assign = backStackEntry.toRoute<Assign>()
        // The context is captured here during composition because openLink runs later, outside
        // composition, where LocalContext cannot be read.
        val navigationContext = LocalContext.current
        val parameters = assign.parameters
        // This local shares its name with the property, so this.onProfileSelected is needed to
        // reach the constructor callback rather than the local lambda itself.
        val onProfileSelected: (ChildProfileId) -> Unit =
            { profileId -> this.onProfileSelected(profileId) }
        val openAddDeviceScreen = {
            navController.navigate(
                ChildDetailDestination(
                    ChildDetailParameters(null, false),
                )
            )
        }
        val openLink = { link: String -> openUriSafely(navigationContext, link) }
        ChildrenListScreen(parameters, onProfileSelected, openAddDeviceScreen, openLink, onBack = onDone)
    }
}
