/*
 * Hosts a self-contained debug navigation graph that starts at the debug menu screen. Each action
 * the menu emits is handled in one of two ways: destinations inside this graph are reached by
 * pushing a route onto the local controller, and all other actions are passed to callbacks
 * supplied by the caller. Two feature navigators add their own destinations to the same graph
 * builder and share the local controller, so their back steps pop the same stack.
 */
package app.appdistribution

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.devices.family.FamilyProductsDebugScreen
import app.log.LogsScreen
import app.navigation.core.NavHost
import app.evrero.debug.SoothingDevicesListDestination
import app.daltedor.NavRegistrar
import evrero.EvreRoNavigator

@Composable
fun DebugNavHost(
    soothingDevicesNavigator: EvreRoNavigator,
    dalteDorNavigator: NavRegistrar,
    openLegacyComponentsPreview: () -> Unit,
    openCreateJoinFamily: () -> Unit,
    shareJournal: (Intent) -> Unit,
    openChangeSensitivity: () -> Unit,
    sendFeedbackNotification: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The controller is remembered across recompositions and belongs only to this host, so every
    // navigate and navigateUp below acts on the debug back stack rather than an outer one.
    val debugNavController = rememberNavController()

    NavHost(
        navController = debugNavController,
        startDestination = DebugRoute,
        modifier = modifier,
    ) {

        composable<DebugRoute> {
            DebugScreen(
                handler = { action ->
                    when (action) {
                        // Pushing the route keeps the menu underneath, so the logs screen's
                        // navigateUp comes back here.
                        DebugDestinationAction.ShowConnectionLogs -> {
                            debugNavController.navigate(DebugRoute.ConnectionLogs)
                        }

                        // Cases like this leave the graph untouched, and the caller decides what
                        // opening them means.
                        DebugDestinationAction.OpenLegacyComponentsPreview -> {
                            openLegacyComponentsPreview()
                        }

                        DebugDestinationAction.JoinCreateFamily -> {
                            openCreateJoinFamily()
                        }

                        is DebugDestinationAction.ShareJournal -> {
                            // The intent is forwarded as received, and this host does not start it
                            // itself.
                            shareJournal(action.intent)
                        }

                        DebugDestinationAction.ChangeObdSensitivity -> {
                            openChangeSensitivity()
                        }

                        DebugDestinationAction.ShowFeedbackNotification -> {
                            sendFeedbackNotification()
                        }

                        DebugDestinationAction.OpenComponentsPreview -> {
                            debugNavController.navigate(route = DebugRoute.UiComponents)
                        }

                        DebugDestinationAction.OpenSoothingDevicesList -> {
                            // No composable in this builder declares this route, so the
                            // soothing-devices navigator below must add it. Navigation throws when
                            // asked for a route the graph lacks.
                            debugNavController.navigate(route = SoothingDevicesListDestination)
                        }

                        DebugDestinationAction.ShowFamilyProducts -> {
                            debugNavController.navigate(route = DebugRoute.FamilyProducts)
                        }

                        DebugDestinationAction.ShowChecklists -> {
                            debugNavController.navigate(route = NavRegistrar.ScreenDestinations)
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
        composable<DebugRoute.UiComponents> {
            showComposeComponentPreviewScreen(
                onBack = { debugNavController.navigateUp() },
                modifier = Modifier.fillMaxSize(),
            )
        }
        composable<DebugRoute.ConnectionLogs> {
            LogsScreen(
                navigateUp = debugNavController::navigateUp,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // Passing this builder lets the navigator register its destinations in this host. The
        // trailing lambda is their back action, which pops one entry from the debug stack.
        soothingDevicesNavigator.soothingDevicesNavGraph(debugNavController, this) {
            debugNavController.navigateUp()
        }
        composable<DebugRoute.FamilyProducts> {
            FamilyProductsDebugScreen(
                navigateUp = debugNavController::navigateUp,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // This follows the same pattern, and the checklist route the menu navigates to needs to be
        // registered here.
        dalteDorNavigator.featuredNavGraph(debugNavController, this) {
            debugNavController.navigateUp()
        }
    }

}
