/*
 * Hosts the forgot-password flow in Compose. It collects the view model's state, runs the prefill
 * email check once, and shows an error dialog for network or unknown errors. It forwards content
 * actions to view model calls and turns NavigateBack navigation actions into onBack.
 */
package app.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import app.ui.dialogs.NetworkErrorDialog
import app.ui.dialogs.UnknownErrorDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ForgotPasswordScreen(
    modifier: Modifier = Modifier,
    parameters: ForgotPasswordParameters,
    viewModel: ForgotPasswordViewModel = koinViewModel { parametersOf(parameters) },
    onBack: () -> Unit
) {
    val state: ForgotPasswordState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the view model, so it reruns only when a different instance is supplied; the view
    // model's own flag also blocks repeats.
    LaunchedEffect(key1 = viewModel) {
        viewModel.validateInitialEmail()
    }

    // Dialogs are drawn in addition to the content, not instead of it; the content renders every
    // other processing state on its own.
    when (val processingState = state.processingState) {
        //Dialog
        is ForgotPasswordState.ProcessingState.NetworkError -> {
            NetworkErrorDialog {
                viewModel.resetProcessingState()
            }
        }

        is ForgotPasswordState.ProcessingState.Error -> {
            UnknownErrorDialog(
                { viewModel.resetProcessingState() },
                message = processingState.message
            )
        }

        //Screen and Snackbar
        else -> {}
    }

    ForgotPasswordScreenContent(
        modifier = modifier,
        state = state
    ) { action ->
        when (action) {
            is ForgotPasswordAction.DismissDialog -> viewModel.dismissDialog()
            is ForgotPasswordAction.EmailChanged -> viewModel.onEmailChanged(action.email)
            is ForgotPasswordAction.Submit -> viewModel.submit()
        }
    }

    NavigationEffect(viewModel) { navigationAction ->
        when (navigationAction) {
            is ForgotPasswordNavigationAction.NavigateBack -> onBack()
        }
    }
}
