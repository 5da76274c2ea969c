/*
 * Immutable snapshot of the change-password form: the three inputs, whether submitting is allowed,
 * and the current phase. EMPTY is the starting value, with blank fields and the Initial phase.
 */
package ui.profile.changepassword

data class ProfileChangePasswordState(
    val oldPassword: String,
    val newPassword: String,
    val newPasswordRepeated: String,
    val canBeSubmitted: Boolean,
    val loadingState: ChangePasswordLoadingState
) {
    companion object {
        val EMPTY = ProfileChangePasswordState(
            oldPassword = "",
            newPassword = "",
            newPasswordRepeated = "",
            canBeSubmitted = false,
            loadingState = ChangePasswordLoadingState.Initial
        )
    }
}
