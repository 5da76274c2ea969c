/*
 * Composable that shows an error dialog with an OK button and passes onDismiss and the modifier
 * through to the dialog.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrano.selterix.R
import app.ui.dialog3.InfoDialog

@Composable
fun UnknownErrorDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    message: String? = null,
) {
    // The caller's message is used as the text, and a null message falls back to the generic
    // unknown-error string.
    InfoDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.error),
        text = message ?: stringResource(R.string.unknown_error),
        dismissButtonLabel = stringResource(R.string.ok),
        modifier = modifier
    )
}
