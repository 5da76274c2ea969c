/*
 * Shows a dialog with a title, body text and one small text button labelled dismissButtonLabel.
 * The button and the dialog's dismiss request both call onDismiss, so the caller should stop
 * showing the dialog there.
 */
package app.ui.dialog3

import actionbutton.ActionButtonDefaults
import actionbutton.SmallTextActionButton
import app.defaults.ThemeColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*
A dialog with a confirm button
 */

@Composable
fun InfoDialog(
    onDismiss: () -> Unit,
    title: String,
    text: String,
    dismissButtonLabel: String,
    modifier: Modifier = Modifier,
) {
    // The only button sits in the confirm slot but calls onDismiss. Only its content color is
    // changed, to the theme's dialogButtonContent.
    DefaultAlertDialog(
        onDismiss = { onDismiss() },
        modifier = modifier,
        confirmButton = {
            SmallTextActionButton(
                text = dismissButtonLabel,
                onClick = onDismiss,
                colors = ActionButtonDefaults
                    .textButtonColors()
                    .copy(contentColor = ThemeColors.current.dialogButtonContent()),
            )
        },
        title = {
            Text(title)
        },
        text = {
            Text(text)
        },
    )
}
