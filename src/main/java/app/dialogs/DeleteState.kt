/*
 * Names the four states that ProductDeleteDialog switches on.
 */
package app.dialogs

sealed class DeleteState {
    data object Idle : DeleteState()
    data object ConfirmDelete : DeleteState()
    data object Deleting : DeleteState()
    data object DeleteFailed : DeleteState()
}
