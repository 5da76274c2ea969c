/*
 * Connects the change-password layout to a ChangePasswordViewModel supplied by Koin. It collects
 * the presenter's state in a lifecycle-aware way, passes every edit, submit and dismiss on to the
 * presenter, and calls onSuccess once the state reaches Success.
 */
package ui.profile.changepassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel

@Composable
fun ProfileChangePasswordScreen(
    modifier: Modifier = Modifier,
    presenter: ChangePasswordViewModel = koinViewModel(),
    onSuccess: () -> Unit,
) {

    val state by presenter.state.collectAsStateWithLifecycle()

    if (state.loadingState == ChangePasswordLoadingState.Success) {
        // Keyed on Unit, so onSuccess runs once while Success holds. It runs again only if the
        // state leaves Success and returns, because the effect then re-enters composition.
        LaunchedEffect(Unit) {
            onSuccess()
        }
    }

    ProfileChangePasswordScreenLayout(
        state = state,
        onOldPasswordChange = { presenter.onOldPasswordChange(it) },
        onNewPasswordChange = { presenter.onNewPasswordChange(it) },
        onNewPasswordRepeatedChange = { presenter.onNewPasswordRepeatedChange(it) },
        onSubmit = { presenter.submitChangePassword() },
        onDismiss = { presenter.dismissError() },
        modifier = modifier
    )
}
