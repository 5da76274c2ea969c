/*
 * Maps each DeleteState to a dialog: the confirm dialog for ConfirmDelete and Deleting, the
 * failure dialog for DeleteFailed, and none for Idle.
 */
package app.dialogs

import androidx.compose.runtime.Composable

@Composable
fun ProductDeleteDialog(
    state: DeleteState,
    confirmationText: String,
    onDismissConfirm: () -> Unit,
    onConfirm: () -> Unit,
    onDismissFailed: () -> Unit
) {
    when (state) {
        // Deleting reuses the confirm dialog with isDeleting set true.
        DeleteState.ConfirmDelete, DeleteState.Deleting -> RemoveDorraRixConfirmDialog(
            confirmationText,
            onDismissConfirm,
            onConfirm,
            state is DeleteState.Deleting
        )

        DeleteState.DeleteFailed -> RemoveDorraRixFailedDialog(onDismissFailed)
        DeleteState.Idle -> Unit
    }
}
