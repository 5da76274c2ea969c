/*
 * Renders the login form from the view model's state, sends each user action to the matching view
 * model call, and turns the view model's navigation events into the caller's navigation callbacks.
 * State comes down from uiState, actions go up through the content lambda, and navigation leaves
 * through NavigationEffect, so the screen keeps no login data of its own.
 */
package login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.dialogs.NetworkErrorDialog
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel

@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = koinViewModel<LoginViewModel>(),
    onBack: () -> Unit,
    toJoinFamily: () -> Unit,
    toSplash: () -> Unit,
    onForgotPassword: (email: String) -> Unit,
    onSetPassword: (email: String) -> Unit,
) {
    // Collected with lifecycle awareness, so the flow is only collected while the screen's
    // lifecycle is at least started.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The dialog shows only for NetworkError; dismissing it sets the state back to Idle, which
    // removes the dialog on the next recomposition.
    if (uiState.value.processingState is LoginState.ProcessingState.NetworkError) {
        NetworkErrorDialog(
            onDismiss = {
                viewModel.resetToIdle()
            }
        )
    }

    LoginScreenContent(
        uiState.value,
        modifier,
    ) { action: LoginAction ->
        when (action) {
            is LoginAction.Submit -> viewModel.submit()
            is LoginAction.EmailChanged -> viewModel.onEmailChanged(action.email)
            is LoginAction.PasswordChanged -> viewModel.onPasswordChanged(action.password)
            is LoginAction.SplashClicked -> viewModel.onSplash()
            is LoginAction.ForgotPasswordClicked -> viewModel.onForgotPassword()
            is LoginAction.SetPasswordClicked -> viewModel.onSetPassword()
        }
    }
    NavigationEffect(
        viewModel,
        action = remember(onBack, toJoinFamily, toSplash, onForgotPassword, onSetPassword) {
            { action: LoginNavigationEvent ->
                when (action) {
                    is LoginNavigationEvent.NavigateToSplash -> toSplash()
                    is LoginNavigationEvent.NavigateToJoinFamily -> toJoinFamily()
                    is LoginNavigationEvent.NavigateToForgotPassword -> onForgotPassword(action.email)
                    is LoginNavigationEvent.NavigateToSetPassword -> onSetPassword(action.email)
                    is LoginNavigationEvent.NavigateBack -> onBack()
                }
            }
        }
    )
}
