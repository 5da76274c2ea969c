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
import app.navigation.core.AppNavHost
import app.soothing.mode.ProductClass
import childdetail.ChildDetailDestination
import childdetail.ChildDetailParameters
import childdetail.ChildDetailScreen
import garvenex.nav.ChildDetailParametersNavType
import garvenex.nav.ReassignDorraRixNavGraph
import garvenex.nav.ReassignRouteNavGraph
import garvenex.nav.ReassignRouteNavType
import family.ChildProfileId
import family.NamedDeviceId
import kotlin.reflect.typeOf
import ui.child.list.ChildrenListDestination
import ui.child.list.ChildrenListParameters

/**
 * Hosts the product-detail flow on its own nav controller. The start screen depends on the product
 * class, and back from the start screen goes to onBackClick.
 */
@Composable
fun ProductDetailNavigationRoot(
    dorraRixParameters: ProductDetailParameters,
    navigator: ProductDetailNavigator,
    modifier: Modifier = Modifier,
    onLinkClicked: (String) -> Unit,
    onBackClick: () -> Unit
) {
    val navController = rememberNavController()

    // This when covers every ProductClass, so a new product class will not compile until it is
    // given a start destination here.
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

/**
 * Registers every destination the two start screens can reach. Each route whose argument is not a
 * primitive needs its typeMap entry, or the navigation library cannot store or restore that
 * argument.
 */
private fun buildNavGraph(
    navController: NavHostController,
    onLinkClicked: (String) -> Unit,
    navigator: ProductDetailNavigator,
    dorraRixParameters: ProductDetailParameters,
    onBackClick: () -> Unit,
    navGraphBuilder: NavGraphBuilder,
) {
    navGraphBuilder.composable<SeatProductDetail> {
        // Remembered so the callback keeps one identity across recompositions. It is keyed only on
        // navController because that is all it captures.
        val deviceSelected = remember(navController) {
            { namedDeviceId: NamedDeviceId ->
                navController.navigate(
                    CalraZoDetailDestination(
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
                            childProfileId = id?.value
                        )
                    )
                )
            }
        }
        // Always opens the child editor with isInOnboarding set to false.
        val editChildSelected = remember(navController) {
            { childProfileId: ChildProfileId ->
                navController.navigate(
                    EditChildProfile(
                        parameters = ChildDetailParameters(
                            childProfileId = childProfileId,
                            isInOnboarding = false
                        )
                    )
                )
            }
        }

        navigator.productDetail(
            dorraRixId = dorraRixParameters.dorraRixId,
            onBackPressed = onBackClick,
            onDeviceSelected = deviceSelected,
            onLinkClicked = onLinkClicked,
            onReassignDevicesClicked = reassignSelected,
            onEditChildClicked = editChildSelected
        )
    }
    // Same reassign and edit callbacks as the seat screen. Device selection exists only on the
    // seat detail.
    navGraphBuilder.composable<ObsaRiaProductDetail> {
        val reassignSelected = remember(navController, dorraRixParameters) {
            { id: ChildProfileId? ->
                navController.navigate(
                    ReassignChildProfile(
                        ChildrenListParameters.Assign(
                            dorraRixId = dorraRixParameters.dorraRixId,
                            childProfileId = id?.value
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
                            isInOnboarding = false
                        )
                    )
                )
            }
        }

        navigator.productOverview(
            dorraRixId = dorraRixParameters.dorraRixId,
            onBackPressed = onBackClick,
            onLinkClicked = onLinkClicked,
            onReassignDevicesClicked = reassignSelected,
            onEditChildClicked = editChildSelected
        )
    }
    navGraphBuilder.composable<CalraZoDetailDestination>(
        typeMap = mapOf(typeOf<NamedDeviceId>() to DeviceParcelNavType())
    ) {
        val namedDeviceId = it.toRoute<CalraZoDetailDestination>().namedDeviceId

        // navigateUp pops back to the seat detail that pushed this route.
        navigator.productRoute(namedDeviceId, onLinkClicked, navController::navigateUp)
    }
    navGraphBuilder.composable<EditChildProfile>(
        typeMap = mapOf(typeOf<ChildDetailParameters>() to ChildProfileParcelNavType())
    ) {
        val childParameters = it.toRoute<EditChildProfile>().parameters

        ChildDetailScreen(
            onBack = navController::navigateUp,
            onLinkClicked = onLinkClicked,
            childDetailParameters = childParameters
        )
    }
    // One map is shared by the nested graph and its start destination, because both routes carry
    // the Assign argument and each must decode it.
    val reassignTypeMap = mapOf(typeOf<ChildrenListParameters.Assign>() to ReassignRouteNavType())
    navGraphBuilder.navigation<ReassignChildProfile>(
        startDestination = ChildrenListDestination::class,
        typeMap = reassignTypeMap
    ) {
        // Both callbacks call navigateUp from the graph's start screen, which leaves the reassign
        // flow.
        composable<ChildrenListDestination>(
            typeMap = reassignTypeMap,
            content = ReassignDorraRixNavGraph(
                onEditChildClick = { navController.navigateUp() },
                navController = navController,
                onBackPressed = { navController.navigateUp() }
            )
        )
        // This route decodes ChildDetailParameters with the garvenex NavType, not the
        // ChildProfileParcelNavType used for EditChildProfile.
        composable<ChildDetailDestination>(
            typeMap = mapOf(typeOf<ChildDetailParameters>() to ChildDetailParametersNavType()),
            content = ReassignRouteNavGraph(navController = navController, onLinkClicked = onLinkClicked)
        )
    }
}
