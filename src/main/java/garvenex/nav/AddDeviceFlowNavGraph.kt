/*
 * Shows the children list for an AddDeviceFlow route and turns the route's stored parameters into
 * the screen's callbacks. addDeviceFlowContent decodes the route from the back stack entry. It
 * hands profile selection and skipping to the constructor callbacks together with the route's
 * isOnboarding flag. The add-device action pushes a child detail destination onto navController.
 */
package garvenex.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import childdetail.ChildDetailDestination
import childdetail.ChildDetailParameters
import family.ChildProfileId
import ui.child.list.AddDeviceFlow
import ui.child.list.ChildrenListScreen

class AddDeviceFlowNavGraph(
    private val onProfileSaved: (ChildProfileId, Boolean) -> Unit,
    private val navController: NavController,
    private val onDeviceSelected: (String) -> Unit,
    private val onCancel: () -> Unit,
    private val onDeviceChosen: (Boolean) -> Unit
) {
    @Composable
    fun addDeviceFlowContent(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val addDeviceFlow = backStackEntry.toRoute<AddDeviceFlow>()
        val parameters = addDeviceFlow.parameters
        // Each selected profile is reported together with the isOnboarding flag read from this
        // route, so the caller receives both values in one call.
        val onProfileSelected: (ChildProfileId) -> Unit =
            { profileId -> onProfileSaved(profileId, addDeviceFlow.parameters.isOnboarding) }
        // Opens child detail with ChildDetailParameters(null, false), the same call the
        // reassign graph makes.
        val openAddDeviceScreen = {
            navController.navigate(
                ChildDetailDestination(
                    ChildDetailParameters(null, false),
                )
            )
        }
        // Skipping passes only the isOnboarding flag to onDeviceChosen, with no profile id.
        val notifyDeviceAdded = { onDeviceChosen(addDeviceFlow.parameters.isOnboarding) }
        ChildrenListScreen(parameters, onProfileSelected, openAddDeviceScreen, onDeviceSelected, onBack = onCancel, onSkip = notifyDeviceAdded)
    }
}
