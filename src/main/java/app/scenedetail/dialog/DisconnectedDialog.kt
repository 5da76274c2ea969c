/*
 * Shows an alert dialog on the theme's surface color, with its title, message and OK label drawn
 * by shared lambdas. Pressing OK and dismissing from outside both call onDismissRequest.
 */
package app.scenedetail.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.defaults.ThemeColors

@Composable
fun DisconnectedDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onDismissRequest,
            ) {
                // Passes the TextButton's RowScope as the receiver that the shared label lambda
                // expects.
                DisconnectedDialogSingletons.okButtonLambda(this)
            }
        },
        modifier = modifier,
        title = DisconnectedDialogSingletons.disconnectedTitleLambda,
        text = DisconnectedDialogSingletons.disconnectedMessageLambda,
        containerColor = ThemeColors.current.surface,
    )
}
