/*
 * Shows a modal confirmation that asks whether to delete a named scene, with a title, a message,
 * and Cancel and Delete buttons. Tapping outside the dialog or pressing back calls onCancel, just
 * as the Cancel button does, so both reach the caller as the same outcome. Only the Delete button
 * calls onConfirm. Colours, shapes and text styles come from ThemeColors, and the button labels
 * come from lambdas prebuilt in DeleteSceneDialogSingletons.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import com.pelrano.selterix.feature.evrero.ui.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteSceneDialog(
    sceneName: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier

) {
    // The caller's modifier applies to the dialog itself, not to the inner Surface.
    BasicAlertDialog(
        onDismissRequest = onCancel,
        modifier = modifier
    ) {
            // Wraps its content so the dialog sizes itself to the text and buttons.
            Surface(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                shape = ThemeColors.shapes.dialog,
                color = ThemeColors.colors.dialogBackground) {
                Column(modifier = Modifier
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 20.dp)
                ) {
                    // sceneName fills the format argument of the title string resource.
                    Text(
                        text = stringResource(
                            com.pelrano.selterix.feature.evrero.ui.R.string.soothing_handle_player_alert_delete_title,
                            sceneName),
                        color = ThemeColors.colors.dialogTitle,
                        style = ThemeColors.typography.dialogTitle
                    )
                    Text(
                        text = stringResource(R.string.soothing_handle_player_alert_delete_message),
                        modifier = Modifier.padding(top = 16.dp),
                        color = ThemeColors.colors.dialogMessage,
                        style = ThemeColors.typography.dialogMessage
                    )
                    // Places the buttons at the column's end edge, Cancel before Delete, 8dp
                    // apart.
                    Row(
                        modifier = Modifier.align(Alignment.End).padding(top = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The same lambda instance is passed on every recomposition.
                        TextButton(
                            onClick = onCancel,
                            content = DeleteSceneDialogSingletons.cancelButtonContent

                        )
                        // This button is the only path to onConfirm.
                        TextButton(
                            onClick = onConfirm,
                            content = DeleteSceneDialogSingletons.deleteButtonContent

                        )
                    }
                }
            }
    }
}
