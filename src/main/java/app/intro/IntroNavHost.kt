/*
 * Hosts the intro, sign-up and login graphs in a single NavHost that starts at IntroGraphRoute and
 * is padded for the system bars. The caller's toJoinFamily and toSplash callbacks are passed only
 * to the sign-up and login graphs; the intro graph builds its own callbacks from navController.
 */
package app.intro

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import login.logInNavGraph
import app.navigation.core.NavHost
import signup.signUpNavGraph

@Composable
internal fun IntroNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    toJoinFamily: () -> Unit,
    toSplash: () -> Unit
) {
    val paddingModifier = modifier.systemBarsPadding()
    NavHost(
        navController = navController,
        startDestination = IntroGraphRoute,
        modifier = paddingModifier
    ) {
        addIntroNavGraph(navController)
        signUpNavGraph(
            navController = navController,
            toJoinFamily = toJoinFamily,
            toSplash = toSplash
        )
        logInNavGraph(
            navController = navController,
            toJoinFamily = toJoinFamily,
            toSplash = toSplash
        )
    }
}
