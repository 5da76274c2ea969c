/*
 * Holds the change-password form in one StateFlow and runs the change through
 * CredentialUpdateService. Field edits go through edit, which recomputes canBeSubmitted. Submit
 * checks the form locally, marks Loading, launches the call in viewModelScope and maps the outcome
 * to a loading state; dismissError returns that state to Initial.
 */
package ui.profile.changepassword

import account.dependant.CredentialUpdateService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnetra.meltaza.exception.ApiException
import java.net.UnknownHostException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import validation.PasswordValidator

/**
 * Drives the change-password screen. The loading states read as the screen shows them: Idle is a
 * new password with leading or trailing blanks, Dismissed one that is too short, Validating a
 * repeat that does not match, Submitting a network failure and Cancelled any other failure.
 */
class ChangePasswordViewModel(
    private val passwordValidator: PasswordValidator,
    private val changePasswordUseCase: CredentialUpdateService,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ProfileChangePasswordState.EMPTY)
    val state: StateFlow<ProfileChangePasswordState> = mutableState.asStateFlow()

    fun onOldPasswordChange(oldPassword: String) = edit { it.copy(oldPassword = oldPassword) }

    fun onNewPasswordChange(newPassword: String) = edit { it.copy(newPassword = newPassword) }

    fun onNewPasswordRepeatedChange(newPasswordRepeated: String) =
        edit { it.copy(newPasswordRepeated = newPasswordRepeated) }

    fun dismissError() = mutableState.update { it.copy(loadingState = ChangePasswordLoadingState.Initial) }

    fun submitChangePassword() {
        // The request uses this snapshot, so edits made after tapping submit do not change what is
        // sent.
        val current = mutableState.value
        // Checks run in this order and the first failure wins: e.g. " ab" that is also too short
        // and unrepeated reports only Idle.
        val invalid = when {
            current.newPassword.trim() != current.newPassword -> ChangePasswordLoadingState.Idle
            !passwordValidator.isPasswordValid(current.newPassword) -> ChangePasswordLoadingState.Dismissed
            current.newPassword != current.newPasswordRepeated -> ChangePasswordLoadingState.Validating
            else -> null
        }
        if (invalid != null) {
            mutableState.update { it.copy(loadingState = invalid) }
            return
        }
        // Loading is set before the coroutine starts, so the screen shows progress as soon as
        // submit returns.
        mutableState.update { it.copy(loadingState = ChangePasswordLoadingState.Loading) }
        viewModelScope.launch {
            try {
                changePasswordUseCase.login(current.oldPassword, current.newPassword)
                mutableState.update { it.copy(loadingState = ChangePasswordLoadingState.Success) }
            } catch (e: Exception) {
                // Rethrows when the scope was cancelled, so a cancellation is not shown as a
                // failure after the screen is gone.
                ensureActive()
                val failure = when (e) {
                    is ApiException -> ChangePasswordLoadingState.Error(e.apiError.errorDescription)
                    is UnknownHostException -> ChangePasswordLoadingState.Submitting
                    else -> ChangePasswordLoadingState.Cancelled
                }
                mutableState.update { it.copy(loadingState = failure) }
            }
        }
    }

    /**
     * canBeSubmitted needs all three fields non-empty, and blanks count: " " in each field makes
     * the form submittable, and submit then rejects it as Idle.
     */
    private fun edit(change: (ProfileChangePasswordState) -> ProfileChangePasswordState) = mutableState.update {
        val edited = change(it)
        edited.copy(
            canBeSubmitted = edited.oldPassword.isNotEmpty() && edited.newPassword.isNotEmpty() &&
                edited.newPasswordRepeated.isNotEmpty(),
        )
    }
}
