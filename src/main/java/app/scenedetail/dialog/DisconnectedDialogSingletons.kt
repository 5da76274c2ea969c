package app.scenedetail.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrano.selterix.feature.evrero.impl.R

/**
 * Shared composable lambdas used by DisconnectedDialog.
 * 
 * Contents:
 * - okButtonLambda: RowScope.() -> Unit for the OK button label
 * - disconnectedTitleLambda: () -> Unit for the dialog title
 * - disconnectedMessageLambda: () -> Unit for the dialog message text
 * - disconnectedActionLambda: () -> Unit showing the dialog with a no-op dismiss
 */
object DisconnectedDialogSingletons {

    object OkButtonContent {
        @Composable
        fun buttonContent(scope: RowScope) {
            Text(
                text = stringResource(R.string.soothing_handle_ok)
            )
        }
    }

    object DisconnectedTitleContent {
        @Composable
        fun titleContent() {
            Text(
                text = stringResource(R.string.soothing_handle_disconnected)
            )
        }
    }

    object DisconnectedMessageContent {
        @Composable
        fun messageContent() {
            Text(
                text = stringResource(R.string.soothing_handle_disconnected_message)
            )
        }
    }

    object DisconnectedActionContent {
        /**
         * Used as both the OK click and the outside-tap handler, so neither one changes anything
         * here.
         */
        private fun noOpAction() {
            // No-op action for dialog dismiss
        }

        @Composable
        fun actionContent() {
            // DisconnectedDialog reads the other lambdas of this object, not
            // disconnectedActionLambda, so rendering it here does not recurse.
            DisconnectedDialog(
                onDismissRequest = ::noOpAction
            )
        }
    }

    /**
     * Each lambda is built once in this object, so DisconnectedDialog gets the same instance on
     * every call rather than a new one per composition. The RowScope receiver is passed on as the
     * button row.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit = { OkButtonContent.buttonContent(this) }
    val disconnectedTitleLambda: @Composable () -> Unit = { DisconnectedTitleContent.titleContent() }
    val disconnectedMessageLambda: @Composable () -> Unit = { DisconnectedMessageContent.messageContent() }
    val disconnectedActionLambda: @Composable () -> Unit = { DisconnectedActionContent.actionContent() }
}
