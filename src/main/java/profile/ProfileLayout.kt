/*
 * Runs the profile area as its own navigation graph inside a branded toolbar scaffold.
 * ProfileLayout owns the NavController, takes the toolbar title from the current route and turns
 * toolbar back presses into navigateUp, calling onExit once the graph cannot go up any further.
 * ProfileNavHost registers the destinations: the menu list as the start, profile editing, password
 * and email changes with their success screens, and a country picker. Finished flows return to the
 * list by popping back to it. The picker hands its choice back to the edit screen through a result
 * key that both sides must spell the same way.
 */
package profile

import app.country.CountrySelectionParameters
import app.country.CountrySelectionScreen
import app.navigation.core.navigateForResultWithKey
import app.navigation.core.setPreviousResult
import app.profile.ProfileEditScreen
import app.profile2.ProfileMenuScreen
import app.toolbar.NavigationBackButtonIcon
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import changepasswordsuccess.ChangePasswordSuccessScreen
import ui.common.singletons.ScaffoldWithBrandedToolbar
import ui.profile.changepassword.ProfileChangePasswordScreen
import account.changeemail.ProfileChangeEmailScreen
import account.changeemailsuccess.ChangeEmailSuccessScreen
import app.defaults.ThemeColors
import meltaza.model.Country

@Composable
fun ProfileLayout(
    onExit: () -> Unit,
    onLinkClicked: (String) -> Unit,
    profileHandler: ProfileHandler,
    profileState: ProfileState,
    modifier: Modifier = Modifier,
) {
    // The controller is remembered in this composable, so it keeps its back stack across
    // recompositions, and the same instance drives both the toolbar and ProfileNavHost.
    val navController = rememberNavController()
    // Reading the back stack entry as Compose state makes this layout recompose on every
    // navigation, which is what keeps the title below current.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Recomputed only when the back stack entry changes. Routes that ProfileRoute.fromRoute does not
    // recognise yield null, which the toolbar shows as an empty title.
    val currentTitle = remember(backStackEntry) {
        backStackEntry?.destination?.route?.let { route ->
            ProfileRoute.fromRoute(route)?.title
        }
    }

    Surface(
        modifier = modifier,
        color = ThemeColors.colors.background,
    ) {
        // The content lambda's padding is passed down to every destination, so screens are laid
        // out below the toolbar rather than under it.
        ScaffoldWithBrandedToolbar(
            title = currentTitle ?: "",
            navigationIcon = {
                NavigationBackButtonIcon(
                    onClick = {
                        // Leave the profile flow once there is nothing left to navigate up to
                        if (navController.navigateUp().not()) {
                            onExit()
                        }
                    }
                )
            },
        ) { padding ->
            ProfileNavHost(
                navController = navController,
                paddingValues = padding.combinedPadding(),
                profileHandler = profileHandler,
                profileState = profileState,
                onLinkClicked = onLinkClicked,
            )
        }
    }
}

@Composable
private fun ProfileNavHost(
    navController: NavHostController,
    paddingValues: PaddingValues,
    profileHandler: ProfileHandler,
    profileState: ProfileState,
    onLinkClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // LIST is the start destination and the root of this graph. navigateUp returns false only
    // there, which is when the back button calls onExit.
    NavHost(
        navController = navController,
        startDestination = ProfileRoute.LIST.route,
        modifier = modifier,
    ) {
        composable(ProfileRoute.LIST.route) {
            // Each destination calls rememberScrollState inside its own composable block, so every
            // screen on the back stack keeps its own scroll position.
            val scrollState = rememberScrollState()
            ProfileMenuScreen(
                profileState = profileState,
                onEditProfile = { navController.navigate(ProfileRoute.EDIT_PROFILE.route) },
                onChangeEmail = { navController.navigate(ProfileRoute.CHANGE_EMAIL.route) },
                onChangePassword = { navController.navigate(ProfileRoute.CHANGE_PASSWORD.route) },
                profileHandler = profileHandler,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues),
            )
        }

        // Leaving the edit screen pops back to LIST with inclusive = false, so the menu stays on
        // the stack and shows again.
        composable(ProfileRoute.EDIT_PROFILE.route) {
            val scrollState = rememberScrollState()
            // The country code travels as a path segment, and the selected Country comes back
            // through navigateForResultWithKey. The result is cast to Country?, so a missing
            // result reaches the callback as null.
            ProfileEditScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
                    .padding(16.dp, 24.dp),
                onExit = { navController.popBackStack(ProfileRoute.LIST.route, inclusive = false) },
                onCountryCodeEdit = { country, resultCallback ->
                    navController.navigateForResultWithKey(
                        route = "${ProfileRoute.COUNTRY_SELECTION.route}/${country?.code}",
                        resultKey = "profileEditCountrySelectionResultKey",
                        onResult = { resultCallback(it as Country?) },
                    )
                },
            )
        }

        composable(ProfileRoute.CHANGE_PASSWORD.route) {
            val scrollState = rememberScrollState()
            ProfileChangePasswordScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
                    .padding(16.dp, 24.dp),
                onSuccess = {
                    navController.navigate(ProfileRoute.CHANGE_PASSWORD_SUCCESS.route) {
                        // Popping up to LIST before the success screen is pushed removes the
                        // password form from the stack. Back from the success screen then lands on
                        // the menu, not on the form.
                        popUpTo(ProfileRoute.LIST.route)
                    }
                },
            )
        }

        composable(ProfileRoute.CHANGE_PASSWORD_SUCCESS.route) {
            val scrollState = rememberScrollState()
            // Dismissing the screen pops back to LIST. Because of the popUpTo above, this has the
            // same effect as going back.
            ChangePasswordSuccessScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
                    .padding(16.dp, 24.dp),
                onDismiss = { navController.popBackStack(ProfileRoute.LIST.route, inclusive = false) },
            )
        }

        composable(route = ProfileRoute.CHANGE_EMAIL.route) {
            val scrollState = rememberScrollState()
            ProfileChangeEmailScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
                    .padding(16.dp, 24.dp),
                onSuccess = { newEmail ->
                    navController.navigate("${ProfileRoute.CHANGE_EMAIL_SUCCESS.route}/$newEmail") {
                        // Same stack handling as the password flow: the email form is dropped, so
                        // the success screen sits directly above LIST.
                        popUpTo(ProfileRoute.LIST.route)
                    }
                },
            )
        }

        // The new email is embedded in the route as a required string argument. If the entry has
        // no arguments bundle at all, the block below throws IllegalArgumentException instead of
        // showing the screen.
        composable(
            route = "${ProfileRoute.CHANGE_EMAIL_SUCCESS.route}/{newEmail}",
            arguments = listOf(navArgument("newEmail") {
                type = NavType.StringType
                nullable = false
                defaultValue = ""
            }),
        ) { backStackEntry ->
            val newEmail = backStackEntry.arguments?.getString("newEmail")
                ?: throw IllegalArgumentException("newEmail cannot be null")
            // Any scroll position kept for this entry belongs to the success screen only, since
            // the form it replaced is no longer on the stack.
            val scrollState = rememberScrollState()
            ChangeEmailSuccessScreen(
                email = newEmail,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
                    .padding(16.dp, 24.dp),
                onLinkClicked = onLinkClicked,
                onDone = { navController.popBackStack(ProfileRoute.LIST.route, inclusive = false) },
            )
        }

        // The preselected code is a nullable argument. When it is absent,
        // CountrySelectionParameters receives null and the picker starts with no country
        // preselected.
        composable(
            route = "${ProfileRoute.COUNTRY_SELECTION.route}/{preselectedCountry}",
            arguments = listOf(navArgument("preselectedCountry") {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }),
        ) { backStackEntry ->
            val preselectedCountry = backStackEntry.arguments?.getString("preselectedCountry")
            val params = CountrySelectionParameters(
                preselectedCountryCode = preselectedCountry
            )
            // A selection is written to the previous back stack entry under the same key the edit
            // screen registered at navigation time. If the two keys drift apart, the edit screen
            // never receives the country. onBack pops this screen.
            CountrySelectionScreen(
                parameters = params,
                onBack = { navController.popBackStack() },
                onCountrySelected = { country ->
                    navController.setPreviousResult("profileEditCountrySelectionResultKey", country)
                },
            )
        }
    }
}
