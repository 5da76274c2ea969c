/*
 * Connects the second signup step's UI to a Koin-provided RegistrationViewModel, built with the
 * email and password from the previous step. State is collected with lifecycle awareness and
 * drives both the form content and the error dialogs. UI actions are forwarded to view model
 * methods, and navigation events arriving through NavigationEffect are turned into the caller's
 * callbacks. Country selection is a round trip: the view model requests it, the caller shows the
 * picker, and the chosen country comes back through setCountry.
 */
package app.signup.step2

import meltaza.model.Country
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.extension.openUriSafely
import app.navigation.core.NavigationEffect
import app.ui.dialogs.NetworkErrorDialog
import app.ui.dialogs.UnknownErrorDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun CreateAccountStepTwoScreen(
    modifier: Modifier = Modifier,
    email: String,
    password: String,
    viewModel: RegistrationViewModel = koinViewModel {
        // Email and password are bundled into one parameters object that the view model receives
        // when Koin creates it.
        parametersOf(CreateAccountStepTwoParameters(email, password))
    },
    onBack: () -> Unit,
    toJoinFamily: () -> Unit,
    toSplash: () -> Unit,
    toCountrySelection: (country: Country?, onResult: (Country?) -> Unit) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Error and NetworkError are separate objects, so only one of the two dialogs can show at a
    // time; both are dismissed through clearError.
    if (state.processingState is CreateAccountStepTwoState.ProcessingState.NetworkError) {
        NetworkErrorDialog(
            onDismiss = { viewModel.clearError() }
        )
    }

    if (state.processingState is CreateAccountStepTwoState.ProcessingState.Error) {
        UnknownErrorDialog(
            onDismiss = { viewModel.clearError() }
        )
    }

    // Every action except OpenLink goes to the view model; OpenLink is handled here because it
    // needs the Android context.
    CreateAccountStepTwoScreenContent(
        modifier = modifier,
        state = state,
        handler = { action ->
            when (action) {
                is CreateAccountStepTwoAction.NavigateBack -> viewModel.navigateBack()
                is CreateAccountStepTwoAction.Submit -> viewModel.submitRegistration()
                is CreateAccountStepTwoAction.SelectCountry -> viewModel.navigateToCountrySelection()
                is CreateAccountStepTwoAction.TermsAccepted -> viewModel.setTermsAccepted(action.value)
                is CreateAccountStepTwoAction.FirstNameChanged -> viewModel.setFirstName(action.value)
                is CreateAccountStepTwoAction.LastNameChanged -> viewModel.setLastName(action.value)
                is CreateAccountStepTwoAction.OpenLink -> context.openUriSafely(action.url)
            }
        },
    )

    NavigationEffect(viewModel = viewModel) { event ->
        when (event) {
            is RegistrationAction.NavigateBackAction -> {
                onBack()
            }
            is RegistrationAction.JoinFamilyAction -> {
                toJoinFamily()
            }
            is RegistrationAction.NavigateToSplashAction -> {
                toSplash()
            }
            is RegistrationAction.NavigateToCountrySelectionAction -> {
                // The current selection is passed to the picker, and a null result leaves the
                // stored country unchanged.
                toCountrySelection(event.selectedCountry) { country ->
                    country?.let { viewModel.setCountry(it) }
                }
            }
        }
    }
}
