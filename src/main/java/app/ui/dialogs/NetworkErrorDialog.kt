/*
 * Composable that shows an information dialog with fixed network-error title and text and an OK
 * button. Dismissing it calls onDismiss, and the modifier is passed through to the dialog.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrano.selterix.R
import app.ui.dialog3.InfoDialog

@Composable
fun NetworkErrorDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    InfoDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.network_connection_error_title),
        text = stringResource(R.string.network_error),
        dismissButtonLabel = stringResource(R.string.ok),
        modifier = modifier
    )
}
