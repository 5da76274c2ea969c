/*
 * Asks the user to confirm leaving editing with an alert dialog. Its discard button calls
 * onOkClick, while cancel and dismissal from outside both call onDismissRequest. The labels, title
 * and message come from shared lambdas.
 */
package app.scenedetail.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.defaults.ThemeColors

@Composable
fun ExitEditingDialog(
    onOkClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onOkClick
            ) {
                ExitEditingDialogSingletons.discardButtonLambda(this)
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(
                onClick = onDismissRequest,
            ) {
                // The cancel label lambda receives the dismiss button's RowScope, as the discard
                // label does above.
                ExitEditingDialogSingletons.cancelButtonLambda(this)
            }
        },
        title = ExitEditingDialogSingletons.exitTitleLambda,
        text = ExitEditingDialogSingletons.exitMessageLambda,
        containerColor = ThemeColors.current.surface,
    )
}
