/*
 * Lists the phases of the change-password flow as singleton objects. Error is the only case that
 * carries data, its message, so a new Error instance is created for each failure.
 */
package ui.profile.changepassword

sealed class ChangePasswordLoadingState {
    object Idle : ChangePasswordLoadingState()
    object Initial : ChangePasswordLoadingState()
    object Validating : ChangePasswordLoadingState()
    object Submitting : ChangePasswordLoadingState()
    object Success : ChangePasswordLoadingState()
    object Loading : ChangePasswordLoadingState()
    object Dismissed : ChangePasswordLoadingState()
    object Cancelled : ChangePasswordLoadingState()
    class Error(val message: String) : ChangePasswordLoadingState()
}
