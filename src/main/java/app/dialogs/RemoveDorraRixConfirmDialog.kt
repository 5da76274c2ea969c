/*
 * Shows a confirmation dialog marked dangerous. Its title and button labels come from string
 * resources, while the caller supplies the body text and both callbacks.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog3.ConfirmDialog
import com.pelrano.selterix.R

@Composable
fun RemoveDorraRixConfirmDialog(
    confirmationText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    isDeleting: Boolean = false
) {
    // isDeleting defaults to false, so callers that omit it get a dialog that is not in its
    // loading state.
    ConfirmDialog(
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        title = stringResource(R.string.family_product_detail_remove_confirm_title),
        text = confirmationText,
        dismissButtonLabel = stringResource(R.string.family_product_detail_remove_confirm_negative),
        confirmButtonLabel = stringResource(R.string.family_product_detail_remove_confirm_positive),
        isDangerous = true,
        isLoading = isDeleting,
    )
}
