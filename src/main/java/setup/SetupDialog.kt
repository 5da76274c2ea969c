package setup

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog3.ConfirmDialog
import com.pelrano.selterix.R

/** Asks the user to confirm removing the product; the confirm button is drawn as dangerous. */
@Composable
fun SetupDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
) = ConfirmDialog(
    onDismiss = onDismissRequest,
    onConfirm = onConfirm,
    title = stringResource(R.string.family_product_detail_remove_confirm_title),
    text = stringResource(R.string.family_product_detail_remove_confirm_message_without_name),
    dismissButtonLabel = stringResource(R.string.family_product_detail_remove_confirm_negative),
    confirmButtonLabel = stringResource(R.string.family_product_detail_remove_confirm_positive),
    isDangerous = true,
)
