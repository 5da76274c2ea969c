package garvenex.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import childdetail.ChildDetailDestination
import childdetail.ChildDetailParameters
import family.ChildProfileId
import ui.child.list.AddDeviceFlow
import ui.child.list.ChildrenListParameters
import kotlin.reflect.typeOf

/**
 * The add-device flow: the child list (AddDeviceFlowNavGraph) and the child detail it opens for a
 * new profile (ChildProfileNavGraph). A profile saved there goes to onProfileSaved with the flow's
 * isOnboarding flag; leaving it without one goes back to the list.
 */
internal fun NavGraphBuilder.addDeviceFlow(
    onProfileSaved: (ChildProfileId, Boolean) -> Unit,
    navController: NavController,
    openLink: (String) -> Unit,
    onBack: () -> Unit,
    onDeviceChosen: (Boolean) -> Unit,
) {
    val listContent = AddDeviceFlowNavGraph(onProfileSaved, navController, openLink, onBack, onDeviceChosen)
    composable<AddDeviceFlow>(
        typeMap = mapOf(typeOf<ChildrenListParameters.AddDeviceFlow>() to AddDeviceRouteNavType())
    ) { listContent.addDeviceFlowContent(this, it) }
    val profileContent = ChildProfileNavGraph(navController) { childProfileId ->
        if (childProfileId == null) {
            navController.popBackStack()
        } else {
            val flow = navController.getBackStackEntry<AddDeviceFlow>().toRoute<AddDeviceFlow>()
            onProfileSaved(childProfileId, flow.parameters.isOnboarding)
        }
    }
    composable<ChildDetailDestination>(
        typeMap = mapOf(typeOf<ChildDetailParameters>() to ChildProfileRouteNavType())
    ) { profileContent.childProfileContent(this, it) }
}
