/*
 * Draws the first account-creation step from the view model's state: it collects the state flow,
 * shows a dialog when processing failed, routes each content action to a view model call, and
 * hands navigation actions to the caller's callbacks.
 */
package register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import app.ui.dialogs.NetworkErrorDialog
import app.ui.dialogs.UnknownErrorDialog
import org.koin.androidx.compose.koinViewModel
import register.CreateAccountStepOneState.ProcessingStatus

@Composable
fun CreateAccountStepOneScreen(
    modifier: Modifier = Modifier,
    viewModel: RegisterViewModel = koinViewModel(),
    onBack: () -> Unit,
    ontoNextStep: (email: String, password: String) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes this
    // function.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    // processingState holds one status at a time, so at most one of the two error dialogs shows;
    // dismissing either calls clearErrors.
    if (state.processingState is ProcessingStatus.NetworkError) {
        NetworkErrorDialog(onDismiss = viewModel::clearErrors)
    }

    if (state.processingState is ProcessingStatus.Error) {
        UnknownErrorDialog(onDismiss = viewModel::clearErrors)
    }

    CreateAccountStepOneScreenContent(
        state = state,
        handler = { action: CreateAccountStepOneAction ->
            // Forward each UI action to the matching view model call
            when (action) {
                is CreateAccountStepOneAction.BackClicked -> viewModel.onDismiss()
                is CreateAccountStepOneAction.EmailChanged -> viewModel.onEmailChanged(action.value)
                is CreateAccountStepOneAction.PasswordChanged -> viewModel.onPasswordChanged(action.value)
                is CreateAccountStepOneAction.ContinueClicked -> viewModel.submitRegistration()
            }
        },
        modifier = modifier
    )

    // NavigateBack calls onBack, and CreateAccountStepTwo passes its email and password on to
    // ontoNextStep.
    NavigationEffect(viewModel) { action: StepTwoAction ->
        when (action) {
            is StepTwoAction.NavigateBack          -> onBack()
            is StepTwoAction.CreateAccountStepTwo  -> ontoNextStep(action.email, action.password)
        }
    }
}
