/*
 * Drives the forgot-password screen through a single MutableStateFlow of ForgotPasswordState,
 * exposed read-only to the UI. The state is seeded from the parameters, then updated by email
 * edits, validation and the reset request. Submitting validates the email, then calls
 * forgotPasswordUseCase in viewModelScope and maps the outcome to Success, Error or NetworkError.
 * Back navigation goes through the delegated NavigationActionChannel, either on dismiss or on a
 * submit after success.
 */
package app.auth

import account.dependant.DeviceUnregisterer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ActionTypeTrackedEvent
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import com.ralnetra.meltaza.exception.ApiException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import logging.Logger
import tracking2.AnalyticsTracker
import validation.EmailValidator

class ForgotPasswordViewModel(
    private val parameters: ForgotPasswordParameters,
    private val emailValidator: EmailValidator,
    private val tracker: AnalyticsTracker,
    private val forgotPasswordUseCase: DeviceUnregisterer,
) : ViewModel(), ActionSink<ForgotPasswordNavigationAction> by NavigationActionChannel<ForgotPasswordNavigationAction>() {
    /**
     * Seeded straight from the parameters. A blank prefill starts as Disabled and any other as
     * Idle; its format is not checked until validateInitialEmail runs.
     */
    private val _state = MutableStateFlow(
        ForgotPasswordState(
            email = parameters.prefillEmail,
            shouldSetPassword = parameters.shouldSetPassword,
            processingState = initialProcessingState(parameters.prefillEmail)
        )
    )
    val state = _state.asStateFlow()

    /**
     * Set once validateInitialEmail has run, so a relaunched effect does not validate the prefill
     * again.
     */
    private var initialized = false
    /** Creates the initial processing state for the given email. */
    private fun initialProcessingState(email: String): ForgotPasswordState.ProcessingState {
        return if (email.isBlank()) {
            ForgotPasswordState.ProcessingState.Disabled
        } else {
            ForgotPasswordState.ProcessingState.Idle
        }
    }

    /**
     * Each edit clears any earlier outcome, including InvalidEmailFormat or Error, by recomputing
     * Disabled or Idle from the new text.
     */
    fun onEmailChanged(email: String) {
        _state.getAndUpdate {
            it.copy(
                email = email,
                processingState = initialProcessingState(email)
            )
        }
    }

    /**
     * Returns true for blank input without calling the validator, so callers proceed. Only a
     * non-blank address that fails the validator writes InvalidEmailFormat into the state and
     * returns false.
     */
    private fun validateEmail(email: String): Boolean {
        if (email.isBlank()) {
            return true
        }

        val isValid = emailValidator.isEmailValid(email)
        return if (isValid) {
            isValid
        } else {
            _state.getAndUpdate {
                it.copy(
                    processingState = ForgotPasswordState.ProcessingState.InvalidEmailFormat
                )
            }
            return false
        }
    }

    /**
     * Called from the dialog callbacks. It moves to Idle even when the email is blank, where
     * onEmailChanged would give Disabled.
     */
    fun resetProcessingState() {
        _state.getAndUpdate {
            it.copy(processingState = ForgotPasswordState.ProcessingState.Idle)
        }
    }

    /**
     * Dismissing navigates back; it does not touch the processing state.
     */
    fun dismissDialog() {
        sendAction(action = ForgotPasswordNavigationAction.NavigateBack)
    }

    /**
     * This function is called after the composable appears. It pre-fills the
     * initial email back in the email input field and validates it.
     *
     * It is used in combination with `LaunchEffect` in `ForgotPasswordScreen`,
     * to avoid displaying `InvalidEmailFormat` snackbar before the composable appears.
     */
    fun validateInitialEmail() {
        if (initialized) return
        validateEmail(parameters.prefillEmail)
        initialized = true
    }

    fun submit() {
        val currentState = state.value
        // A submit after a successful request acts as a close button: it sends NavigateBack
        // instead of requesting again.
        if (currentState.processingState is ForgotPasswordState.ProcessingState.Success) {
            sendAction(ForgotPasswordNavigationAction.NavigateBack)
            return
        }
        val email = _state.value.email
        // Processing is set before validation. For an invalid address, validateEmail immediately
        // replaces it with InvalidEmailFormat and the request is skipped.
        _state.getAndUpdate {
            it.copy(processingState = ForgotPasswordState.ProcessingState.Processing)
        }
        if (validateEmail(email)) requestPasswordReset(email)
    }

    private fun requestPasswordReset(email: String) {
        // The request runs in the view model's scope, so it survives recomposition and is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                forgotPasswordUseCase(email)

                _state.getAndUpdate {
                    it.copy(processingState = ForgotPasswordState.ProcessingState.Success)
                }
                // Tracked only after the Success update, so a throwing use case records no event.
                tracker.track(ActionTypeTrackedEvent("user password set"))
            } catch (e: Exception) {
                // Rethrows when the coroutine was cancelled, so a cancellation caught here is not
                // turned into an error state.
                ensureActive()

                _state.getAndUpdate {
                    // API failures show the server's error description. Other exceptions show
                    // their localized message, or NetworkError when that message is null; for
                    // example, a message-less exception opens the network dialog.
                    val processingState = if (e is ApiException) {
                        ForgotPasswordState.ProcessingState.Error(message = e.apiError.errorDescription)
                    } else {
                        Logger.d(e)
                        e.localizedMessage
                            ?.let { localizedMessage ->
                                ForgotPasswordState.ProcessingState.Error(
                                    message = localizedMessage
                                )

                            }
                            ?: ForgotPasswordState.ProcessingState.NetworkError
                    }
                    it.copy(processingState = processingState)
                }
            }
        }
    }
}
