/*
 * Holds the profile screen's state in one MutableStateFlow and runs two coroutine operations on it
 * in viewModelScope: account deletion and logout. Every update reads the current value and
 * replaces one field through copy, so each operation leaves the other's field unchanged. The
 * confirmation and dismissal methods set deleteAccountState without checking its current value, so
 * the UI that observes stateFlow decides the order of calls.
 */
package profile

import account.dependant.LocalSessionCleaner
import account.dependant.ResultLoader
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guide.SetOnboardingStateUseCase
import com.ralnetra.meltaza.exception.UserNotLoggedInException
import config.SetupStep
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import timber.log.Timber

/**
 * ViewModel for managing profile, logout, and account deletion.
 */
class ProfileViewModel(
    private val setOnboardingStateInteractor: SetOnboardingStateUseCase,
    private val deleteUserAccountUseCase: LocalSessionCleaner,
    private val logoutUseCase: ResultLoader,
) : ViewModel() {

    /**
     * Starts with both operations IDLE, taken from the shared default state.
     */
    private val profileState = MutableStateFlow(ProfileState.getDefault())
    /**
     * Read-only view for observers; new collectors get the latest state at once.
     */
    val stateFlow: StateFlow<ProfileState> = profileState.asStateFlow()

    /**
     * Deletes the user's account.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            try {
                // Set before the suspending call so the UI can show progress while it runs.
                profileState.value = profileState.value.copy(deleteAccountState = ProfileState.DeleteAccountState.IN_PROGRESS)
                deleteUserAccountUseCase.logoutWithDelay()
                profileState.value = profileState.value.copy(deleteAccountState = ProfileState.DeleteAccountState.DONE)
            } catch (e: Exception) {
                // A not-logged-in failure maps to ERROR_NEEDS_RELOGIN; any other exception maps to
                // ERROR_CANNOT_FINISH.
                if (e is UserNotLoggedInException) {
                    profileState.value = profileState.value.copy(deleteAccountState = ProfileState.DeleteAccountState.ERROR_NEEDS_RELOGIN)
                } else {
                    profileState.value = profileState.value.copy(deleteAccountState = ProfileState.DeleteAccountState.ERROR_CANNOT_FINISH)
                }
            }
        }
    }

    /**
     * Logs out the user and resets onboarding state.
     */
    fun logout() {
        viewModelScope.launch {
            try {
                profileState.value = profileState.value.copy(logoutState = ProfileState.LogoutState.IN_PROGRESS)
                // The onboarding step is reset to NONE and awaited first; if that throws, load is
                // skipped and DONE is never set.
                setOnboardingStateInteractor.withState(SetupStep.NONE).observe().await()
                logoutUseCase.load()
                profileState.value = profileState.value.copy(logoutState = ProfileState.LogoutState.DONE)
            } catch (e: Exception) {
                // Rethrows if the coroutine was cancelled, so cancellation is not logged as an
                // error.
                ensureActive()
                Timber.e(e)
            }
        }
    }

    /**
     * Dismisses the delete account confirmation dialog.
     */
    fun cancelDeleteAccount() {
        // Sets the same IDLE value as dismissDeleteResult.
        profileState.value = profileState.value.copy(deleteAccountState = ProfileState.DeleteAccountState.IDLE)
    }

    /**
     * Dismisses the delete account result dialog and resets to idle.
     */
    fun dismissDeleteResult() {
        profileState.value = profileState.value.copy(deleteAccountState = ProfileState.DeleteAccountState.IDLE)
    }

    /**
     * Requests delete account confirmation dialog to be shown.
     */
    fun requestDeleteConfirmation() {
        profileState.value = profileState.value.copy(deleteAccountState = ProfileState.DeleteAccountState.NEEDS_CONFIRMATION)
    }
}
