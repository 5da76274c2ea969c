/*
 * Shows an information dialog with a fixed title, message and ok label from string resources; the
 * caller only supplies the dismiss callback and an optional modifier, forwarded unchanged.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dialog3.InfoDialog
import com.pelrano.selterix.R

@Composable
fun RemoveDorraRixFailedDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    InfoDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.family_product_detail_remove_failed_alert_title),
        text = stringResource(R.string.family_product_detail_remove_failed_alert_message),
        dismissButtonLabel = stringResource(R.string.ok),
        modifier = modifier
    )
}
