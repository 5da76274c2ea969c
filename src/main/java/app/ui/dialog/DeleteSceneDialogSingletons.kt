/*
 * Holds the composable lambdas that the delete-scene dialog reuses for its button labels. It also
 * holds a preview lambda that renders the dialog with fixed text and no-op callbacks.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.defaults.ThemeColors
import com.pelrano.selterix.feature.evrero.ui.R

object DeleteSceneDialogSingletons {
    /**
     * Its callbacks do nothing, so the buttons and dismissal change nothing here.
     */
    val previewContent = @Composable {
        DeleteSceneDialog(
            sceneName = "Hurvinek",
            onConfirm = {},
            onCancel = {}
        )
    }

    /**
     * Draws the Cancel label in the dialog's cancel-action colour.
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(com.pelrano.selterix.feature.evrero.ui.R.string.soothing_handle_player_alert_delete_button_cancel),
            color = ThemeColors.colors.dialogCancelAction,
            style = ThemeColors.typography.dialogAction
        )
    }
    /**
     * Uses the same dialogAction text style as Cancel, but with the confirm-action colour.
     */
    val deleteButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.soothing_handle_player_alert_delete_button_delete),
            color = ThemeColors.colors.dialogConfirmAction,
            style = ThemeColors.typography.dialogAction
        )
    }
}
