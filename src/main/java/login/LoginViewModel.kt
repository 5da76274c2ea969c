/*
 * Holds the login form state, checks and submits credentials, and picks where to go after a login
 * attempt. Text changes work out whether the form can be submitted. Submit checks the email
 * format, then authenticates in viewModelScope and, on success, checks whether the user has a
 * family to choose the next screen. Authentication errors become processingState values for the
 * screen, while navigation events go out through the channel exposed as actions.
 */
package login

import account.dependant.AccountSetupCoordinator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnetra.meltaza.exception.ApiException
import app.sensor.state.SensorSnapshot
import family.HasFamilyUseCase
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import validation.EmailValidator

class LoginViewModel(
    private val emailValidator: EmailValidator,
    private val hasFamilyUseCase: HasFamilyUseCase,
    private val loginUseCase: AccountSetupCoordinator,
) : ViewModel(), ActionSink<LoginNavigationEvent> {

    private val channel = NavigationActionChannel<LoginNavigationEvent>()

    private val _uiState = MutableStateFlow(LoginState())
    val uiState: StateFlow<LoginState> = _uiState.asStateFlow()

    override val actions = channel.actions

    fun onEmailChanged(email: String) {
        _uiState.update {
            it.copy(
                email = email,
                processingState = when {
                    email.isBlank() -> LoginState.ProcessingState.Disabled
                    it.password.isBlank() -> LoginState.ProcessingState.Disabled
                    else -> LoginState.ProcessingState.Idle
                },
            )
        }
    }

    fun onPasswordChanged(password: String) {
        _uiState.update {
            it.copy(
                processingState =
                    when {
                        it.email.isBlank() -> LoginState.ProcessingState.Disabled
                        password.isBlank() -> LoginState.ProcessingState.Disabled
                        else -> LoginState.ProcessingState.Idle
                    },
                password = password,
            )
        }
    }

    fun resetToIdle() {
        _uiState.update { state ->
            state.copy(
                processingState = LoginState.ProcessingState.Idle,
            )
        }
    }

    fun onForgotPassword() {
        dispatch(
            LoginNavigationEvent.NavigateToForgotPassword(
                email = _uiState.value.email,
            ),
        )
    }

    /**
     * Does nothing while either field is blank. The state becomes Processing before the format
     * check, so an invalid email ends in InvalidEmailFormat without any network call.
     */
    fun submit() {
        val email = _uiState.value.email
        val password = _uiState.value.password
        if (email.isBlank() || password.isBlank()) return

        _uiState.update { it.copy(processingState = LoginState.ProcessingState.Processing) }

        if (!emailValidator.isEmailValid(email)) {
            _uiState.update {
                it.copy(
                    processingState = LoginState.ProcessingState.InvalidEmailFormat,
                )
            }
            return
        }

        viewModelScope.launch {
            try {
                // Authentication must finish without throwing before the family check runs; any
                // exception it throws goes straight to updateError.
                loginUseCase.authenticateEmail(email, password)
                checkHasFamilyInternal()
            } catch (error: Exception) {
                // Rethrows if the coroutine was cancelled, so a cancelled login is not reported as
                // an error.
                ensureActive()
                updateError(error)
            }
        }
    }

    /**
     * Emits NavigateBack, which the screen routes to onBack, not to the splash callback.
     */
    fun onSplash() {
        dispatch(LoginNavigationEvent.NavigateBack)
    }

    fun onSetPassword() {
        dispatch(
            LoginNavigationEvent.NavigateToSetPassword(_uiState.value.email),
        )
    }

    override fun sendAction(action: LoginNavigationEvent) {
        channel.sendAction(action)
    }

    private fun dispatch(action: LoginNavigationEvent) = sendAction(action)

    /**
     * Maps the failure by API error code: "account_without_password" becomes PasswordNotSet,
     * "invalid_credentials" becomes InvalidCredentials, any other API error becomes NetworkError
     * with its description, and a non-API exception becomes NetworkError with its message.
     */
    private fun updateError(error: Exception) {
        Logger.d(error)
        _uiState.update { state ->
            state.copy(
                processingState =
                    when {
                        error is ApiException && error.apiError.error == "account_without_password" -> LoginState.ProcessingState.PasswordNotSet
                        error is ApiException && error.apiError.error == "invalid_credentials" -> LoginState.ProcessingState.InvalidCredentials
                        error is ApiException -> LoginState.ProcessingState.NetworkError(error.apiError.errorDescription)
                        else -> LoginState.ProcessingState.NetworkError(error.message ?: "")
                    },
            )
        }
    }

    /**
     * Marks the login as Success before the family lookup, so the state stays Success whichever
     * route follows. A family leads to NavigateToSplash and no family to NavigateToJoinFamily. A
     * failed lookup is logged and also leads to NavigateToJoinFamily, unless the coroutine was
     * cancelled.
     */
    private suspend fun checkHasFamilyInternal() {
        _uiState.update { it.copy(processingState = LoginState.ProcessingState.Success) }
        try {
            val hasFamily = hasFamilyUseCase(SensorSnapshot.NetworkSource)
            if (hasFamily) {
                dispatch(
                    LoginNavigationEvent.NavigateToSplash,
                )
            } else {
                dispatch(
                    LoginNavigationEvent.NavigateToJoinFamily,
                )
            }
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            Logger.d(e)
            dispatch(
                LoginNavigationEvent.NavigateToJoinFamily,
            )
        }
    }
}
