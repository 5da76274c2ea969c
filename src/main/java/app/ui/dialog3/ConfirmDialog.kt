/*
 * Builds a two-button confirmation dialog on top of DefaultAlertDialog, with the title and body
 * strings shown as plain Text slots. isDangerous changes only the confirm button's content color.
 * isLoading puts the confirm button into LOADING and the dismiss button into DISABLED.
 */
package app.ui.dialog3

import actionbutton.ActionButtonDefaults
import actionbutton.ButtonState
import actionbutton.SmallTextActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.defaults.ThemeColors

@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    text: String,
    dismissButtonLabel: String,
    confirmButtonLabel: String,
    modifier: Modifier = Modifier,
    isDangerous: Boolean = false,
    isLoading: Boolean = false
) = DefaultAlertDialog(
    onDismiss = { onDismiss() },
    modifier = modifier,
    confirmButton = {
        val color = if (isDangerous) {
            // A dangerous confirmation uses the theme's error color so it stands apart from the
            // dismiss button. Otherwise it uses the same onSurface color as the dismiss button.
            ThemeColors.colors.error
        } else {
            ThemeColors.colors.onSurface
        }

        SmallTextActionButton(
            text = confirmButtonLabel,
            onClick = onConfirm,
            state = if (isLoading) {
                ButtonState.LOADING
            } else {
                ButtonState.NORMAL
            },
            colors = ActionButtonDefaults.textButtonColors(
                contentColor = color
            )
        )
    },
    dismissButton = {
        SmallTextActionButton(
            text = dismissButtonLabel,
            onClick = { onDismiss() },
            state = if (isLoading) {
                // This state follows the same isLoading flag as the confirm button, so both
                // buttons return to NORMAL together when loading ends.
                ButtonState.DISABLED
            } else {
                ButtonState.NORMAL
            },
            colors = ActionButtonDefaults.textButtonColors(
                contentColor = ThemeColors.colors.onSurface
            )
        )
    },
    title = {
        Text(text = title)
    },
    text = {
        Text(text = text)
    }
)
