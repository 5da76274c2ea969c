/*
 * Backs a change-email screen: one MutableStateFlow holds the form text, the submit-enabled flag
 * and a loading state, and the UI reads it through uiState. On creation the current account email
 * is loaded into newEmail. The input methods then rewrite the fields and recompute canBeSubmitted.
 * submit validates the form, calls the change-email use case, tracks the event and stores Success,
 * or maps the thrown exception to a loading state.
 */
package account.changeemail

import account.dependant.AccountStateFlow
import account.dependant.SessionRevoker
import app.analytics.events.ActionTypeTrackedEvent
import tracking2.AnalyticsTracker
import com.ralnetra.meltaza.exception.ApiException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import validation.EmailValidator
import java.net.UnknownHostException

class ChangeEmailViewModel(
    private val emailValidator: EmailValidator,
    private val changeEmailUseCase: SessionRevoker,
    private val getAccountSingler: AccountStateFlow,
    private val tracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Every change goes through update, so each writer applies its copy to the latest value rather
     * than to a stale read.
     */
    private val state = MutableStateFlow(ProfileChangeEmailState.EMPTY)
    val uiState: StateFlow<ProfileChangeEmailState> = state.asStateFlow()

    init {
        loadAccount()
    }

    /**
     * Returns false after writing a loading state for the rejection: a malformed address sets
     * Submitted and mismatching entries set Dismissed. The format check runs first, so a malformed
     * address with a mismatching repeat yields Submitted.
     */
    private fun validate(): Boolean {
        return when {
            !emailValidator.isEmailValid(state.value.newEmail) -> {
                state.update { it.copy(loadingState = ProfileChangeEmailState.LoadingState.Submitted) }
                false
            }

            state.value.newEmail != state.value.newEmailRepeated -> {
                state.update { it.copy(loadingState = ProfileChangeEmailState.LoadingState.Dismissed) }
                false
            }
            else -> true
        }
    }

    private fun updateSubmitEnabled() {
        val enableSubmit = state.value.newEmail.isNotEmpty() && state.value.newEmailRepeated.isNotEmpty()
        state.update { it.copy(canBeSubmitted = enableSubmit) }
    }

    private fun loadAccount() {
        viewModelScope.launch {
            try {
                fetchAccount()
            } catch (e: Exception) {
                // Leaves newEmail empty when the account cannot be loaded.
                ensureActive()
            }
        }
    }

    private suspend fun fetchAccount() {
        // Awaits the account from the rx source and copies its email into newEmail, then
        // recomputes the flag, since this field changed outside updateEmail.
        getAccountSingler.withErrorLogging().await().apply {
            state.update {
                it.copy(newEmail = email)
            }
            updateSubmitEnabled()
        }
    }

    /**
     * Resets the loading state to Initial, for example after the UI has shown an error.
     */
    fun clearError() {
        state.update {
            it.copy(loadingState = ProfileChangeEmailState.LoadingState.Initial)
        }
    }

    fun updateEmail(newEmail: String) {
        state.update {
            it.copy(newEmail = newEmail)
        }
        updateSubmitEnabled()
    }


    fun updateEmailRepeated(newEmailRepeated: String) {
        state.update {
            it.copy(newEmailRepeated = newEmailRepeated)
        }
        updateSubmitEnabled()
    }

    fun submit() {
        viewModelScope.launch {
            if (!validate()) return@launch

            // Loading is set before the call, and newEmail is captured so that Success reports the
            // address actually sent, even if the field is edited meanwhile.
            state.update { it.copy(loadingState = ProfileChangeEmailState.LoadingState.Loading) }
            val newEmail = state.value.newEmail
            try {
                changeEmailUseCase(newEmail)
                tracker.track(
                    ActionTypeTrackedEvent(
                        "user email changed",
                    )
                )
                state.update {
                    it.copy(
                        loadingState = ProfileChangeEmailState.LoadingState.Success(newEmail)
                    )
                }
            } catch (e: Exception) {
                // Rethrows if the coroutine was cancelled, so cancellation is not turned into an
                // error state.
                ensureActive()
                // An ApiException carries the server's error description, an UnknownHostException
                // maps to Cancelled, and any other exception maps to Validating.
                state.update {
                    it.copy(
                        loadingState =
                            when (e) {
                                is ApiException -> ProfileChangeEmailState.LoadingState.Error(
                                    e.apiError.errorDescription
                                )

                                is UnknownHostException -> ProfileChangeEmailState.LoadingState.Cancelled
                                else -> ProfileChangeEmailState.LoadingState.Validating
                            }
                    )
                }
            }
        }
    }
}
