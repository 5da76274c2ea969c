/*
 * Shows a dialog for the invitation state's error processing states, an unknown-error dialog
 * carrying the message or a network-error dialog, both closed through onDismiss.
 */
package family.invitation

import androidx.compose.runtime.Composable
import app.ui.dialogs.NetworkErrorDialog
import app.ui.dialogs.UnknownErrorDialog

/**
 * Error dialogs for the family member invitation screen
 */
@Composable
fun FamilyMemberInvitationErrorDialogs(
        state: FamilyMemberInvitationState,
        onDismiss: () -> Unit
) {
        // Only the two error states show a dialog; every other processing state renders nothing.
        when (val errorState = state.processingState) {
                is FamilyMemberInvitationState.ProcessingState.Error ->
                        UnknownErrorDialog(
                                onDismiss = onDismiss,
                                message = errorState.message
                        )

                is FamilyMemberInvitationState.ProcessingState.NetworkError ->
                        NetworkErrorDialog(onDismiss = onDismiss)

                else -> { /* No error dialogs */
                }
        }
}
