/*
 * Builds a NavHostController that survives recreation. rememberSaveable keeps it, and its saver
 * stores the controller state as a Bundle. Both first creation and restore go through
 * createNavController, so the three built-in navigators are registered before any state is
 * applied. Caller-supplied navigators are added on every recomposition. currentBackStackEntryState
 * exposes the back-stack entry flow as Compose state.
 */
package app.navigation.compose

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import P2.d_2
import P2.e_2
import P2.i_2

/**
 * Remembers a saved compose [androidx.navigation.NavHostController].
 *
 * @param navigators navigator used by the navigation graph
 */
@Composable
fun rememberNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
  val context = LocalContext.current
  // The navigators are remember inputs, so passing a different set discards the remembered
  // controller and builds a new one.
  return rememberSaveable(
    *navigators,
    saver = rememberNavControllerSaver(context)
  ) {
    createNavController(context)
  }.apply {
    // Runs on every recomposition, not only at creation; addNavigator replaces any navigator
    // already registered under the same name.
    for (element in navigators) {
      navigatorProvider.addNavigator(element)
    }
  }
}

/**
 * Restore builds a fresh controller first, so the built-in navigators exist before restoreState
 * applies the saved Bundle.
 */
private fun rememberNavControllerSaver(
  context: Context
): Saver<NavHostController, Bundle> = Saver(
  save = { it.saveState() },
  restore = { createNavController(context).apply { restoreState(it) } }
)

private fun createNavController(
  context: Context
): NavHostController {
  return NavHostController(context)
    .apply {
      navigatorProvider.addNavigator(d_2(navigatorProvider))
      navigatorProvider.addNavigator(e_2())
      navigatorProvider.addNavigator(i_2())
    }
}

/**
 * Construct a state holder of the `currentBackStackEntry`.
 *
 * This state will update when the `currentBackStackEntry` changes.
 *
 * @return A holder of the `currentBackStackEntry`
 */
@Composable
fun currentBackStackEntryState(navController: NavController): State<NavBackStackEntry?> {
  // Yields null until the flow emits its first entry.
  return navController.currentBackStackEntryFlow.collectAsState(null)
}
