package app.scenedetail.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrano.selterix.feature.evrero.impl.R

/**
 * Shared composable lambdas used by ExitEditingDialog.
 * 
 * Contents:
 * - discardButtonLambda: RowScope.() -> Unit for the discard button label
 * - cancelButtonLambda: RowScope.() -> Unit for the cancel button label
 * - exitTitleLambda: () -> Unit for the dialog title
 * - exitMessageLambda: () -> Unit for the dialog message text
 * - exitButtonsLambda: () -> Unit showing the dialog with no-op button actions
 */
object ExitEditingDialogSingletons {

    /**
     * This is the confirm button label, and ExitEditingDialog wires that button to onOkClick.
     */
    object DiscardButtonContent {
        @Composable
        fun buttonContent(scope: RowScope) {
            Text(
                text = stringResource(R.string.soothing_handle_custom_scene_exit_editing_button_discard)
            )
        }
    }

    object CancelButtonContent {
        @Composable
        fun buttonContent(scope: RowScope) {
            Text(
                text = stringResource(R.string.soothing_handle_custom_scene_exit_editing_button_cancel)
            )
        }
    }

    object ExitTitleContent {
        @Composable
        fun titleContent() {
            Text(
                text = stringResource(R.string.soothing_handle_custom_scene_exit_editing)
            )
        }
    }

    object ExitMessageContent {
        @Composable
        fun messageContent() {
            Text(
                text = stringResource(R.string.soothing_handle_custom_scene_exit_editing_message)
            )
        }
    }

    object ExitButtonsContent {
        private fun noOpOk() {
            // No-op for OK button
        }

        private fun noOpDismiss() {
            // No-op for dismiss
        }

        @Composable
        fun buttonsContent() {
            // The discard and cancel buttons and outside taps all do nothing here, so the dialog
            // stays shown. ExitEditingDialog reads the other lambdas, not exitButtonsLambda, so
            // this does not recurse.
            ExitEditingDialog(
                onOkClick = ::noOpOk,
                onDismissRequest = ::noOpDismiss
            )
        }
    }

    /**
     * Built once in this object, so ExitEditingDialog gets the same lambda instances on every call
     * instead of new ones per composition.
     */
    val discardButtonLambda: @Composable RowScope.() -> Unit = { DiscardButtonContent.buttonContent(this) }
    val cancelButtonLambda: @Composable RowScope.() -> Unit = { CancelButtonContent.buttonContent(this) }
    val exitTitleLambda: @Composable () -> Unit = { ExitTitleContent.titleContent() }
    val exitMessageLambda: @Composable () -> Unit = { ExitMessageContent.messageContent() }
    val exitButtonsLambda: @Composable () -> Unit = { ExitButtonsContent.buttonsContent() }
}
