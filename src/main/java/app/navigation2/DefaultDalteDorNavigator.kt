package app.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.daltedor.NavRegistrar
import app.daltedor.featured.DalteDorFeaturedScreen
import app.daltedor.featured.DalteDorComponentsScreen

/**
 * The nav graph for DalteDor content.
 */
internal class DefaultDalteDorNavigator : NavRegistrar {
    /**
     * Populate the nav graph with destinations. The root content for this nav graph is the
     * featured content.
     *
     * @param navController The [NavHostController] used to navigate between the destinations.
     * @param builder The nav graph builder to populate.
     * @param onExit Passed on to the featured content.
     */
    override fun featuredNavGraph(navController: NavHostController, builder: NavGraphBuilder, onExit: () -> Unit) {
        // Nested graph keyed by the ScreenDestinations type. Entering it always opens
        // FeaturedRootDestination first.
        builder.navigation<NavRegistrar.ScreenDestinations>(startDestination = FeaturedRootDestination.INSTANCE) {
            composable<FeaturedRootDestination> {
                // onExit is passed by position as the first argument, so parameter order matters
                // here.
                DalteDorFeaturedScreen(
                    onExit,
                    onComponentsClick = {
                        navController.navigate(FeaturedComponentsDestination.INSTANCE)
                    }
                )
            }

            // The components screen is only reached from the featured root, so popping goes back
            // to that root.
            composable<FeaturedComponentsDestination> {
                DalteDorComponentsScreen(onBack = {
                    navController.popBackStack()
                })
            }
        }
    }
}
