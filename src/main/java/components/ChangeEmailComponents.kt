/*
 * Compose pieces of the change-email form, all driven by ProfileChangeEmailState. The two email
 * fields read the loading state through one shared helper to choose between error, read-only and
 * normal. The error dialog picks its text from the same loading state. Each piece only reports
 * input or dismissal through its callback.
 */
package components

import account.changeemail.ProfileChangeEmailState
import account.changeemail.ProfileChangeEmailState.LoadingState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.heightpicker.InputFieldState
import app.heightpicker.TextInputField
import app.ui.dialog3.InformationDialog
import com.pelrano.selterix.R

/** The new email; ChangeEmailViewModel reports a malformed address as Submitted. */
@Composable
fun EmailField(
    state: ProfileChangeEmailState,
    onNewEmailChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Submitted is the state that marks the first address as malformed; it turns this field red
    // and shows the invalid-email text.
    val isInvalid = state.loadingState == LoadingState.Submitted
    TextInputField(
        value = state.newEmail,
        modifier = modifier,
        state = fieldState(state, isInvalid),
        label = stringResource(R.string.change_email_new_email),
        supportingText = if (isInvalid) stringResource(R.string.change_email_error_invalid_email) else null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        onValueChange = onNewEmailChange,
    )
}

/** The new email typed again; ChangeEmailViewModel reports a mismatch as Dismissed. */
@Composable
fun RepeatedEmailField(
    state: ProfileChangeEmailState,
    onNewEmailRepeatedChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dismissed marks the two addresses as different; only this second field turns red, while the
    // first keeps its own check.
    val isMismatch = state.loadingState == LoadingState.Dismissed
    TextInputField(
        value = state.newEmailRepeated,
        modifier = modifier,
        state = fieldState(state, isMismatch),
        label = stringResource(R.string.change_email_repeat_email),
        supportingText = if (isMismatch) stringResource(R.string.change_email_error_emails_dont_match) else null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        onValueChange = onNewEmailRepeatedChange,
    )
}

/**
 * The error flag is checked first, so a field in error stays editable; with no error, Loading
 * makes both fields read-only.
 */
private fun fieldState(state: ProfileChangeEmailState, isError: Boolean) = when {
    isError -> InputFieldState.ERROR
    state.loadingState == LoadingState.Loading -> InputFieldState.READ_ONLY
    else -> InputFieldState.NORMAL
}

/**
 * A failed submit as ChangeEmailViewModel reports it: Error carries the server's message,
 * Cancelled is a missing connection, Validating any other failure. Other states show no dialog.
 */
@Composable
fun ErrorDialog(
    state: ProfileChangeEmailState,
    onDismissError: () -> Unit,
) {
    // An Error without a message falls back to the generic unknown-error text.
    when (val loadingState = state.loadingState) {
        is LoadingState.Error -> InformationDialog(
            onDismiss = onDismissError,
            title = stringResource(R.string.error),
            text = loadingState.message ?: stringResource(R.string.unknown_error),
            dismissButtonLabel = stringResource(R.string.ok),
        )

        // Cancelled gets the connection-error title and text instead of the generic error.
        LoadingState.Cancelled -> InformationDialog(
            onDismiss = onDismissError,
            title = stringResource(R.string.network_connection_error_title),
            text = stringResource(R.string.network_error),
            dismissButtonLabel = stringResource(R.string.ok),
        )

        // Validating shares Error's title but always uses the generic text.
        LoadingState.Validating -> InformationDialog(
            onDismiss = onDismissError,
            title = stringResource(R.string.error),
            text = stringResource(R.string.unknown_error),
            dismissButtonLabel = stringResource(R.string.ok),
        )

        else -> Unit
    }
}
