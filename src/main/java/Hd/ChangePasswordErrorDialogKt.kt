/*
 * Shows a dismissible information dialog that matches the change-password loading state. Cancelled
 * gives a generic error, Error formats the API message into its text, Submitting shows a network
 * connection error, and every other state shows no dialog.
 */
package Hd

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog3.InformationDialog
import com.pelrano.selterix.R
import ui.profile.changepassword.ChangePasswordLoadingState
import ui.profile.changepassword.ProfileChangePasswordState

@Composable
fun ErrorDialog(
    state: ProfileChangePasswordState,
    onDismiss: () -> Unit = {},
) {
    // Binding the subject to s lets the Error branch read its message through a smart cast.
    when (val s = state.loadingState) {
        is ChangePasswordLoadingState.Cancelled -> {
            InformationDialog(
                onDismiss = onDismiss,
                title = stringResource(R.string.error),
                text = stringResource(R.string.unknown_error),
                dismissButtonLabel = stringResource(R.string.ok)
            )
        }
        is ChangePasswordLoadingState.Error -> {
            // A null message is replaced by an empty string before it is formatted into the
            // resource.
            InformationDialog(
                onDismiss = onDismiss,
                title = stringResource(R.string.error),
                text = stringResource(R.string.change_password_error_api, s.message ?: ""),
                dismissButtonLabel = stringResource(R.string.ok)
            )
        }
        is ChangePasswordLoadingState.Submitting -> {
            // Submitting is answered with the network-error title and text, with the same OK
            // dismiss label as the other branches.
            InformationDialog(
                onDismiss = onDismiss,
                title = stringResource(R.string.network_connection_error_title),
                text = stringResource(R.string.network_error),
                dismissButtonLabel = stringResource(R.string.ok)
            )
        }
        else -> {}
    }
}
