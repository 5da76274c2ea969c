/*
 * Registers the intro nested graph, which starts at IntroGraphRoute.Start. Its screen receives two
 * callbacks built from navController: toJoinFamily navigates to LoginDestination, and toSplash
 * navigates to SignUpDestination.
 */
package app.intro

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import login.LoginDestination
import signup.SignUpDestination

internal fun NavGraphBuilder.addIntroNavGraph(
    navController: NavHostController,
) {
    navigation<IntroGraphRoute>(
        startDestination = IntroGraphRoute.Start
    ) {
        composable<IntroGraphRoute.Start> {
            val toJoinFamily = {
                navController.navigate(LoginDestination)
            }
            val toSplash = {
                navController.navigate(SignUpDestination)
            }
            IntroScreen(Modifier, toJoinFamily, toSplash)
        }
    }
}
