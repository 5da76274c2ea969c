/*
 * Builds the sign-up flow as a nested navigation graph. Step one collects an email and password
 * and passes them as route arguments to step two. Step two can open country selection for a
 * result, sending along the code of the country it already has. The selection screen hands the
 * chosen Country back through setResultForCurrent, which step two receives through the callback it
 * gave to navigateForResult. Leaving the flow is left to the caller's toSplash and toJoinFamily
 * lambdas.
 */
package signup

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import app.country.CountrySelectionParameters
import app.country.CountrySelectionScreen
import app.navigation.core.navigateForResult
import app.navigation.core.setResultForCurrent
import app.signup.step2.CreateAccountStepTwoScreen
import register.CreateAccountStepOneScreen

fun NavGraphBuilder.signUpNavGraph(
    navController: NavHostController,
    toJoinFamily: () -> Unit,
    toSplash: () -> Unit,
) {
    // Entering this graph always lands on step one first.
    navigation<SignUpDestination>(startDestination = SignUpDestination.SignUpStepOne) {
        composable<SignUpDestination.SignUpStepOne>
        {
            CreateAccountStepOneScreen(
                onBack = { navController.popBackStack() },
                ontoNextStep = { email, password ->
                    navController.navigate(SignUpDestination.SignUpStepTwo(email, password))
                }
            )
        }
        composable<SignUpDestination.SignUpStepTwo>
        { backstackEntry ->
            val args = backstackEntry.toRoute<SignUpDestination.SignUpStepTwo>()

            // Email and password are read from the route, so step two only works when it is
            // reached with both values.
            CreateAccountStepTwoScreen(
                email = args.email,
                password = args.password,
                onBack = { navController.popBackStack() },
                toSplash = toSplash,
                toJoinFamily = toJoinFamily,
                toCountrySelection = { currentCountry, resultCallback ->
                    navController.navigateForResult(
                        SignUpDestination.CountrySelection(currentCountry?.code),
                        resultCallback = resultCallback,
                    )
                }
            )
        }

        composable<SignUpDestination.CountrySelection>
        {
            // The decoded route is kept so that the same args object can be passed to
            // setResultForCurrent when a country is picked.
            val args = it.toRoute<SignUpDestination.CountrySelection>()

            CountrySelectionScreen(
                CountrySelectionParameters(preselectedCountryCode = args.preselectedCountryCode),
                onBack = { navController.navigateUp() },
                onCountrySelected = { c ->
                    navController.setResultForCurrent(args, c)
                },
            )
        }
    }
}
