/*
 * Registers the login section's destinations under a nested graph whose start destination is
 * LoginDestination.LogIn. The login screen hands control back to the caller through the
 * join-family and splash callbacks, or pushes a forgot-password or set-password route that carries
 * the entered email. Both password routes show ForgotPasswordScreen and differ only in the
 * shouldSetPassword flag.
 */
package login

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import app.auth.ForgotPasswordParameters
import app.auth.ForgotPasswordScreen

/**
 * Builds all navigation routes related to the login graph
 */
fun NavGraphBuilder.logInNavGraph(
    navController: NavHostController,
    toJoinFamily: () -> Unit,
    toSplash: () -> Unit,
) {
    // Define the navigation graph for the login section of the app with an initial destination
    // of LogIn
    navigation<LoginDestination>(startDestination = LoginDestination.LogIn) {
        composable<LoginDestination.LogIn> {
            // Back pops this controller's stack, while the two email lambdas build typed routes so
            // that the address travels as a route argument.
            LoginScreen(
                onBack = { navController.popBackStack() },
                toJoinFamily = toJoinFamily,
                toSplash = toSplash,
                onForgotPassword = { email ->
                    navController
                        .navigate(
                            route = LoginDestination.ForgotPassword(email = email),
                        )
                },
                onSetPassword = { email ->
                    navController
                        .navigate(
                            route = LoginDestination.SetPassword(email = email),
                        )
                },
            )
        }

        composable<LoginDestination.ForgotPassword>
        {
            // toRoute rebuilds the typed route from this back stack entry's arguments, which gives
            // back the email passed when navigating here.
            val args = it.toRoute<LoginDestination.ForgotPassword>()
            ForgotPasswordScreen(
                parameters = ForgotPasswordParameters(
                    shouldSetPassword = false,
                    prefillEmail = args.email
                ),
                onBack = { navController.popBackStack() },
            )
        }

        composable<LoginDestination.SetPassword>
        {
            val args = it.toRoute<LoginDestination.SetPassword>()
            // This is the same screen as the forgot-password route, except that shouldSetPassword
            // is true.
            ForgotPasswordScreen(
                parameters = ForgotPasswordParameters(
                    shouldSetPassword = true,
                    prefillEmail = args.email
                ),
                onBack = { navController.popBackStack() },
            )
        }
    }
}
