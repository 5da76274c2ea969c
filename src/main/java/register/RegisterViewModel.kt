/*
 * Runs the first account-creation step. It keeps the email, the password, their errors and a
 * processing status in one StateFlow, checks the input locally, then asks the repository about the
 * email before moving on. Input edits clear field errors and set the status to Disabled until both
 * fields are non-blank. submitRegistration sets Processing, validates, shows Success for 800 ms
 * and then sends CreateAccountStepTwo through the navigation channel. Failures are logged and
 * turned into a network or a generic error status.
 */
package register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import register.CreateAccountStepOneState.EmailInput
import register.CreateAccountStepOneState.EmailInput.EmailError
import register.CreateAccountStepOneState.PasswordInput
import register.CreateAccountStepOneState.PasswordInput.PasswordError
import register.CreateAccountStepOneState.ProcessingStatus
import app.normefen.NormeFenRepository
import validation.EmailValidator
import validation.PasswordValidator
import java.net.UnknownHostException
import kotlin.time.Duration.Companion.milliseconds

class RegisterViewModel(
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
    private val validateEmailRegistrationUseCase: NormeFenRepository,
) : ViewModel(), ActionSink<StepTwoAction> {

    /**
     * Backs both actions and sendAction, so onDismiss and submitRegistration emit navigation
     * through this one channel.
     */
    private val channel = NavigationActionChannel<StepTwoAction>()
    private val state = MutableStateFlow(CreateAccountStepOneState())
    val stateFlow: StateFlow<CreateAccountStepOneState> = state.asStateFlow()

    override val actions: Flow<StepTwoAction>
        get() = channel.actions

    override fun sendAction(action: StepTwoAction) = channel.sendAction(action)

    private fun validateInput(password: String, email: String): Boolean {
        // A password with leading or trailing whitespace fails this check first. For example, "
        // abc" differs from its trimmed form, so it gets INVALID_PASSWORD_FORMAT before any length
        // check runs.
        val hasCorrectPasswordFormat = password.trim() == password
        val passwordError = when {
            hasCorrectPasswordFormat.not() -> PasswordError.INVALID_PASSWORD_FORMAT
            passwordValidator.isPasswordValid(password.trim()).not() -> PasswordError.INVALID_PASSWORD_LENGTH
            else -> null
        }
        val emailError =
            if (emailValidator.isEmailValid(email)) null
            else EmailError.INVALID_EMAIL_FORMAT

        // State changes only when a check fails. On success nothing is written and the caller goes
        // on with its own status.
        if (passwordError != null || emailError != null) {
            state.update {
                it.copy(
                    email = EmailInput(email, emailError),
                    password = PasswordInput(password, passwordError),
                )
            }
            return false
        }
        return true
    }

    /**
     * An UnknownHostException becomes NetworkError carrying its message, or an empty string if
     * there is none; every other exception becomes the generic Error.
     */
    private fun setError(e: Exception) {
        Logger.error(e)
        state.update {
            it.copy(
                processingState = when (e) {
                    is UnknownHostException -> ProcessingStatus.NetworkError(message = e.message.orEmpty())
                    else -> ProcessingStatus.Error
                },
            )
        }
    }

    fun onEmailChanged(email: String) {
        state.update {
            it.copy(
                email = EmailInput(email, null),
                processingState = when {
                    // Reads the password from the current state, so the status stays Disabled
                    // until both fields hold non-blank text. Replacing the email input also drops
                    // any earlier email error.
                    email.isBlank() || it.password.value.isBlank() -> ProcessingStatus.Disabled
                    else -> ProcessingStatus.Idle
                }
            )
        }
    }

    fun onPasswordChanged(password: String) {
        state.update {
            it.copy(
                password = PasswordInput(password, null),
                processingState = when {
                    it.email.value.isBlank() || password.isBlank() -> ProcessingStatus.Disabled
                    else -> ProcessingStatus.Idle
                }
            )
        }
    }

    fun onDismiss() = sendAction(StepTwoAction.NavigateBack)

    /**
     * Resets only the processing status; field errors set by validation stay in place.
     */
    fun clearErrors() = state.update { it.copy(processingState = ProcessingStatus.Idle) }

    fun submitRegistration() {
        // The values are read before the status changes, so the request uses exactly what was on
        // screen when submit was pressed.
        val email = state.value.email.value
        val password = state.value.password.value
        state.update { it.copy(processingState = ProcessingStatus.Processing) }

        if (validateInput(password, email).not()) {
            // validateInput has already stored the field errors, so only the status needs to go
            // back from Processing to Idle.
            state.update { it.copy(processingState = ProcessingStatus.Idle) }
            return
        }

        viewModelScope.launch {
            try {
                // When awaitUser returns true, the email is marked as already registered and the
                // step ends without navigating.
                if (validateEmailRegistrationUseCase.awaitUser(email)) {
                    state.update {
                        it.copy(
                            email = EmailInput(
                                email,
                                EmailError.EMAIL_ALREADY_REGISTERED
                            ),
                            processingState = ProcessingStatus.Idle
                        )
                    }
                    return@launch
                }
                state.update { it.copy(processingState = ProcessingStatus.Success) }

                // Keeps Success visible for 800 ms before the status resets and navigation starts.
                delay(800.milliseconds)

                state.update { it.copy(processingState = ProcessingStatus.Idle) }
                sendAction(StepTwoAction.CreateAccountStepTwo(email, password))
            } catch (e: Exception) {
                // If the coroutine was cancelled, for example during the delay, this rethrows the
                // cancellation instead of showing it as an error.
                ensureActive()
                setError(e)
            }
        }
    }
}
