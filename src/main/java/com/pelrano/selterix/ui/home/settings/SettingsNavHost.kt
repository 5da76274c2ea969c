/*
 * Builds the settings navigation graph, with a settings screen as the start destination and a
 * tutorials screen reached from it. The settings screen's Tutorials action moves within this host.
 * Every other settings action goes straight to the caller's navigationHandler. The tutorials
 * screen turns each of its events into a callback that SettingsNavHost maps to a
 * SettingsDestination, except Title, which pops back inside this host. The one navController,
 * remembered by default, holds the back stack for both screens.
 */
package com.pelrano.selterix.ui.home.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.core.NavHost
import app.soothing.mode.ProductClass
import ui.settings.tutorials.SettingsTutorialsScreen
import ui.settings.tutorials.SettingsTutorialNavigationEvent
import routes.SettingsRoute
import routes.TutorialsRoute

/**
 * navigationHandler gets every destination that leaves this graph. The same navController is
 * passed to tutorialsGraph, so Title pops this host's back stack.
 */
@Composable
fun SettingsNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    navigationHandler: (SettingsDestination) -> Unit
) {
    // SettingsRoute is the start destination, so it stays at the bottom of the stack and is where
    // a pop from the tutorials screen lands.
    NavHost(
        navController = navController,
        startDestination = SettingsRoute,
        modifier = modifier,
        builder = {
            composable<SettingsRoute> {
                SettingsScreen(
                    modifier = Modifier.fillMaxWidth(),
                    onAction = { action ->
                        when (action) {
                            // Only Tutorials is handled here. Any other action reaches
                            // navigationHandler unchanged.
                            SettingsDestination.Tutorials -> navController.navigate(TutorialsRoute)

                            else -> navigationHandler(action)
                        }
                    }
                )
            }
            tutorialsGraph(
                builder = this,
                navController = navController,
                onBackAction = { navigationHandler(SettingsDestination.EvreRoTutorial) },
                onDismissAction = { navigationHandler(SettingsDestination.SelteRixTutorial) },
                onProductSelected = { productClass ->
                    navigationHandler(
                        SettingsDestination.ObsaRiaProductTutorial(
                            productClass
                        )
                    )
                }
            )
        },
    )
}

/**
 * Adds the TutorialsRoute screen to the given builder. SettingsNavHost calls it inside its builder
 * lambda and passes this, so the route joins that same graph.
 */
private fun tutorialsGraph(
    builder: NavGraphBuilder,
    navController: NavHostController,
    onBackAction: () -> Unit,
    onDismissAction: () -> Unit,
    onProductSelected: (ProductClass) -> Unit
) {
    builder.composable<TutorialsRoute> {

        SettingsTutorialsScreen(
            modifier = Modifier.fillMaxSize(),
            navHandler = { action ->
                when (action) {
                    // Permissions is sent out through onBackAction, which SettingsNavHost maps to
                    // SettingsDestination.EvreRoTutorial, so the callback name does not
                    // match the destination.
                    SettingsTutorialNavigationEvent.Fifth -> onBackAction.invoke()
                    // Each product action passes its ProductClass on, wrapped in
                    // ObsaRiaProductTutorial.
                    SettingsTutorialNavigationEvent.First -> onProductSelected(ProductClass.BASSINET)
                    // PhoneManufacturerInstructions goes through onDismissAction, which maps to
                    // SettingsDestination.SelteRixTutorial.
                    SettingsTutorialNavigationEvent.Fourth -> onDismissAction.invoke()
                    // This pops from TutorialsRoute back to SettingsRoute and never calls
                    // navigationHandler.
                    SettingsTutorialNavigationEvent.Title -> navController.popBackStack()
                    // For example, Sixth reaches navigationHandler as
                    // ObsaRiaProductTutorial(SWING).
                    SettingsTutorialNavigationEvent.Sixth -> onProductSelected(ProductClass.SWING)
                    SettingsTutorialNavigationEvent.Third -> onProductSelected(ProductClass.ROCKER)
                    SettingsTutorialNavigationEvent.Second -> onProductSelected(ProductClass.PLAYARD)
                }
            }
        )
    }
}
