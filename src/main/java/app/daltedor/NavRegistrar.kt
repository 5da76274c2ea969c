package app.daltedor

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import kotlinx.serialization.Serializable

/** Adds the DalteDor (featured checklist) screens, as one nested graph, to a host's nav graph. */
interface NavRegistrar {
    fun featuredNavGraph(navController: NavHostController, builder: NavGraphBuilder, onExit: () -> Unit)

    /** The route of the nested graph. */
    @Serializable
    data object ScreenDestinations
}
