/*
 * Hosts the product-detail flow in its own NavHost, starting at a route chosen from the product
 * class. The two product-detail destinations build remembered callbacks on one controller. These
 * push clip detail, child-profile editing or a nested reassign graph, and the destinations they
 * open go back with navigateUp. Routes with Parcelable arguments register NavTypes so that those
 * arguments can be written into the route and read back from it.
 */
package productdetail.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import androidx.navigation.toRoute
import app.dorrarix.ProductDetailParameters
import app.navigation.core.NavHost as AppNavHost
import app.soothing.mode.ProductClass
import childdetail.ChildDetailDestination
import childdetail.ChildDetailParameters
import childdetail.ChildDetailScreen
import garvenex.nav.ChildProfileRouteNavType
import garvenex.nav.ReassignDorraRixNavGraph
import garvenex.nav.ReassignRouteNavGraph
import garvenex.nav.ReassignRouteNavType
import family.ChildProfileId
import family.NamedDeviceId
import kotlin.reflect.typeOf
import ui.child.list.Assign
import ui.child.list.ChildrenListParameters

@Composable
fun ProductDetailNavigationRoot(
    dorraRixParameters: ProductDetailParameters,
    navigator: ProductDetailNavigator,
    modifier: Modifier = Modifier,
    onLinkClicked: (String) -> Unit,
    onBackClick: () -> Unit
) {
    // Kept across recompositions, and the host and every navigate or navigateUp call below use
    // this same controller.
    val navController = rememberNavController()

    // Exhaustive over ProductClass: SWING, PLAYARD, BASSINET and ROCKER share the ObsaRia screen,
    // and only SEAT gets the seat screen. A new class fails to compile here until it is mapped.
    // The value is typed Any so that either route object can be the start destination.
    val home: Any = when (dorraRixParameters.productClass) {
        ProductClass.SWING, ProductClass.PLAYARD, ProductClass.BASSINET, ProductClass.ROCKER -> ObsaRiaProductDetail
        ProductClass.SEAT -> SeatProductDetail
    }

    AppNavHost(
        navController = navController,
        startDestination = home,
        modifier = modifier.fillMaxSize(),
        builder = {
            buildNavGraph(
                navController = navController,
                onLinkClicked = onLinkClicked,
                navigator = navigator,
                dorraRixParameters = dorraRixParameters,
                onBackClick = onBackClick,
                navGraphBuilder = this
            )
        }
    )
}

private fun buildNavGraph(
    navController: NavHostController,
    onLinkClicked: (String) -> Unit,
    navigator: ProductDetailNavigator,
    dorraRixParameters: ProductDetailParameters,
    onBackClick: () -> Unit,
    navGraphBuilder: NavGraphBuilder,
) {
    navGraphBuilder.composable<SeatProductDetail> {
        // Remembered so that recompositions pass the same lambda instance to the navigator, and
        // keyed only on navController because the lambda captures nothing else. Choosing a device
        // pushes CalraZoDetail carrying that NamedDeviceId.
        val deviceSelected = remember(navController) {
            { namedDeviceId: NamedDeviceId ->
                navController.navigate(
                    CalraZoDetail(
                        namedDeviceId
                    )
                )
            }
        }
        // Also keyed on dorraRixParameters because the lambda captures its dorraRixId. A
        // null id is passed on as a null childProfileId.
        val reassignSelected = remember(navController, dorraRixParameters) {
            { id: ChildProfileId? ->
                navController.navigate(
                    ReassignChildProfile(
                        ChildrenListParameters.Assign(
                            dorraRixId = dorraRixParameters.dorraRixId,
                            currentChildProfileId = id
                        )
                    )
                )
            }
        }
        // Editing from this screen is never part of family setup, so isInitialFamilySetup is
        // always false here.
        val editChildSelected = remember(navController) {
            { childProfileId: ChildProfileId ->
                navController.navigate(
                    EditChildProfile(
                        parameters = ChildDetailParameters(
                            childProfileId = childProfileId,
                            isInitialFamilySetup = false
                        )
                    )
                )
            }
        }

        // The navigator takes the raw value inside dorraRixId, while the reassign route keeps the
        // wrapped id.
        navigator.showSeatProductDetail(
            dorraRixId = dorraRixParameters.dorraRixId.value,
            onBackClick = onBackClick,
            onClipDetailClick = deviceSelected,
            onLinkClicked = onLinkClicked,
            onAssignChildProfile = reassignSelected,
            onEditChildProfile = editChildSelected
        )
    }
    // Same as the seat destination but without a clip-detail callback, because
    // showObsaRiaProductDetail takes none.
    navGraphBuilder.composable<ObsaRiaProductDetail> {
        val reassignSelected = remember(navController, dorraRixParameters) {
            { id: ChildProfileId? ->
                navController.navigate(
                    ReassignChildProfile(
                        ChildrenListParameters.Assign(
                            dorraRixId = dorraRixParameters.dorraRixId,
                            currentChildProfileId = id
                        )
                    )
                )
            }
        }
        val editChildSelected = remember(navController) {
            { childProfileId: ChildProfileId ->
                navController.navigate(
                    EditChildProfile(
                        parameters = ChildDetailParameters(
                            childProfileId = childProfileId,
                            isInitialFamilySetup = false
                        )
                    )
                )
            }
        }

        navigator.showObsaRiaProductDetail(
            dorraRixId = dorraRixParameters.dorraRixId.value,
            onBackClick = onBackClick,
            onLinkClicked = onLinkClicked,
            onAssignChildProfile = reassignSelected,
            onEditChildProfile = editChildSelected
        )
    }
    // NamedDeviceId is not a built-in argument type, so without this typeMap entry the route's
    // argument could not be registered or decoded.
    navGraphBuilder.composable<CalraZoDetail>(
        typeMap = mapOf(typeOf<NamedDeviceId>() to DeviceParcelNavType())
    ) {
        val namedDeviceId = it.toRoute<CalraZoDetail>().namedDeviceId

        navigator.showCalraZoDetail(namedDeviceId, onLinkClicked, navController::navigateUp)
    }
    navGraphBuilder.composable<EditChildProfile>(
        typeMap = mapOf(typeOf<ChildDetailParameters>() to ChildProfileParcelNavType())
    ) {
        val childParameters = it.toRoute<EditChildProfile>().parameters

        // ChildDetailScreen is shown directly rather than through the navigator. Back and support
        // links use the same controller and link handler as the other routes.
        ChildDetailScreen(
            parameters = childParameters,
            onBack = navController::navigateUp,
            onOpenContactSupportLink = onLinkClicked
        )
    }
    // One map is shared by the nested graph and its Assign start destination, since both are
    // registered with this ChildrenListParameters.Assign argument type.
    val reassignTypeMap = mapOf(typeOf<ChildrenListParameters.Assign>() to ReassignRouteNavType())
    // Navigating to ReassignChildProfile enters this nested graph, which opens at Assign. The
    // reassign callbacks above supply the dorraRixId and the current child profile id, which may
    // be null.
    navGraphBuilder.navigation<ReassignChildProfile>(
        startDestination = Assign::class,
        typeMap = reassignTypeMap
    ) {
        // A new ReassignDorraRixNavGraph is created each time this graph is built, and its
        // reassignDorraRixContent serves as the destination content. Selecting a profile and
        // finishing both pop one entry with navigateUp.
        composable<Assign>(
            typeMap = reassignTypeMap,
            content = ReassignDorraRixNavGraph(
                onProfileSelected = { navController.navigateUp() },
                navController = navController,
                onDone = { navController.navigateUp() }
            )::reassignDorraRixContent
        )
        // This route decodes ChildDetailParameters with the garvenex NavType, not the
        // ChildProfileParcelNavType used for EditChildProfile.
        composable<ChildDetailDestination>(
            typeMap = mapOf(typeOf<ChildDetailParameters>() to ChildProfileRouteNavType()),
            content = ReassignRouteNavGraph(navController = navController, onBack = { navController.navigateUp() })::reassignRouteContent
        )
    }
}
