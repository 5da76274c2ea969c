/*
 * Shows the same kind of acknowledgement dialog, built directly on Material 3 AlertDialog. A click
 * on its TextButton and any dismiss request, such as a back press or a tap outside, both call
 * onDismiss, so the caller must remove the dialog in that callback.
 */
package app.ui.dialog3

import app.defaults.ThemeColors
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun InformationDialog(
    onDismiss: () -> Unit,
    title: String,
    text: String,
    dismissButtonLabel: String,
    modifier: Modifier = Modifier,
) {
    // Zero tonal elevation keeps Material 3 from tinting the container, so the background is
    // exactly dialogContainer().
    AlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier,
        confirmButton = {
            TextButton(
                onClick = onDismiss,
            ) {
                Text(dismissButtonLabel)
            }
        },
        title = {
            Text(title)
        },
        text = {
            Text(text)
        },
        containerColor = ThemeColors.current.dialogContainer(),
        tonalElevation = 0.dp,
    )
}
