/*
 * Provides the three password fields of the change-password form. Each field maps the shared
 * loading state to an input appearance and optional helper text, then delegates to
 * PasswordInputField. All three switch to READ_ONLY while the state is Loading and fill the width
 * of the given modifier. Field values and change callbacks come from the caller, so these
 * composables hold no state of their own.
 */
package Hd

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.heightpicker.InputFieldState
import app.heightpicker.PasswordInputField
import com.pelrano.selterix.R
import ui.profile.changepassword.ChangePasswordLoadingState
import ui.profile.changepassword.ProfileChangePasswordState

@Composable
fun OldPasswordInputField(
    state: ProfileChangePasswordState,
    modifier: Modifier = Modifier,
    onOldPasswordChange: (String) -> Unit,
) {
    // Only Loading changes this field; no validation state marks the current password as an error.
    val inputFieldState = when (state.loadingState) {
        ChangePasswordLoadingState.Loading -> InputFieldState.READ_ONLY
        else -> InputFieldState.NORMAL
    }
    
    PasswordInputField(
        value = state.oldPassword,
        onValueChange = onOldPasswordChange,
        state = inputFieldState,
        label = stringResource(R.string.current_password),
        modifier = modifier.fillMaxWidth()
    )
}

@Composable
fun NewPasswordInputField(
    state: ProfileChangePasswordState,
    modifier: Modifier = Modifier,
    onNewPasswordChange: (String) -> Unit,
) {
    // Idle, Dismissed and Validating all mark the new password as an error. Only Idle and
    // Dismissed add helper text, so under Validating this field shows error styling with no
    // message, while the mismatch text appears on the repeated field.
    val inputFieldState = when (state.loadingState) {
        ChangePasswordLoadingState.Idle,
        ChangePasswordLoadingState.Dismissed,
        ChangePasswordLoadingState.Validating -> InputFieldState.ERROR
        ChangePasswordLoadingState.Loading -> InputFieldState.READ_ONLY
        else -> InputFieldState.NORMAL
    }
    
    val supportingText = when (state.loadingState) {
        ChangePasswordLoadingState.Idle -> stringResource(R.string.change_password_trim_password_error)
        // 8 is passed as the format argument of the minimum-length message.
        ChangePasswordLoadingState.Dismissed -> stringResource(R.string.password_minimal_length_with_parameter_android, 8)
        else -> null
    }
    
    // The value and callback pass straight through; this composable does not trim or check the
    // input itself.
    PasswordInputField(
        value = state.newPassword,
        onValueChange = onNewPasswordChange,
        state = inputFieldState,
        label = stringResource(R.string.change_password_new_password),
        supportingText = supportingText,
        modifier = modifier.fillMaxWidth()
    )
}

@Composable
fun NewPasswordRepeatedInputField(
    state: ProfileChangePasswordState,
    modifier: Modifier = Modifier,
    onNewRepeatedPasswordChange: (String) -> Unit,
) {
    // Validating is the only state that marks the confirmation field as an error, and it pairs
    // with the mismatch text below.
    val inputFieldState = when (state.loadingState) {
        ChangePasswordLoadingState.Validating -> InputFieldState.ERROR
        ChangePasswordLoadingState.Loading -> InputFieldState.READ_ONLY
        else -> InputFieldState.NORMAL
    }
    
    // Every other state yields null, so no helper line is passed to the field.
    val supportingText = when (state.loadingState) {
        ChangePasswordLoadingState.Validating -> stringResource(R.string.change_password_error_passwords_dont_match)
        else -> null
    }
    
    PasswordInputField(
        value = state.newPasswordRepeated,
        onValueChange = onNewRepeatedPasswordChange,
        state = inputFieldState,
        label = stringResource(R.string.change_password_confirm_new_password),
        supportingText = supportingText,
        modifier = modifier.fillMaxWidth()
    )
}
