/*
 * Binds the change-email view model to its layout by collecting its UI state with lifecycle
 * awareness and passing view-model methods as the layout's callbacks. When the state reaches
 * Success, the new address is handed to onSuccess.
 */
package account.changeemail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel

@Composable
fun ProfileChangeEmailScreen(
    modifier: Modifier = Modifier,
    viewModel: ChangeEmailViewModel = koinViewModel(),
    onSuccess: (email: String) -> Unit,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    when (val errorState = state.loadingState) {
        is ProfileChangeEmailState.LoadingState.Success -> LaunchedEffect(Unit) {
            onSuccess(errorState.newEmail)
        }

        else -> Unit
    }
    with(viewModel) {
        ProfileChangeEmailScreenLayout(
            state = state,
            modifier = modifier,
            onNewEmailChange = ::updateEmail,
            onNewEmailRepeatedChange = ::updateEmailRepeated,
            onContinue = ::submit,
            onDismissError = ::clearError,
        )
    }
}
