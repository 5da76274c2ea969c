/*
 * Holds the second sign-up form's fields in one state flow and turns them into an account request
 * and a navigation choice. Each field setter updates the state, then refreshProcessingState
 * decides whether the form is Idle (ready) or Disabled. submitRegistration checks the same
 * conditions, sets Processing and launches registration in viewModelScope. If that succeeds,
 * checkHasFamily chooses splash or join-family and marks Success. If registration fails, the state
 * becomes NetworkError or Error.
 */
package app.signup.step2

import meltaza.model.Country
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.domain.RegisterUserUseCase
import family.HasFamilyUseCase
import logging.Logger
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.sensor.state.SensorSnapshot
import java.net.UnknownHostException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class RegistrationViewModel(
    private val parameters: CreateAccountStepTwoParameters,
    private val hasFamilyUseCase: HasFamilyUseCase,
    private val registerUserUseCase: RegisterUserUseCase
) : ViewModel(), ActionSink<RegistrationAction> {

    /**
     * Every navigation request from this model goes through this channel, which actions exposes to
     * the screen.
     */
    private val channel = NavigationActionChannel<RegistrationAction>()

    private val mutableState = MutableStateFlow(CreateAccountStepTwoState())
    val state = mutableState.asStateFlow()

    fun submitRegistration() {
        val firstNameValue = mutableState.value.firstName
        val lastNameValue = mutableState.value.lastName
        val countrySelected = mutableState.value.userCountry
        val agreedToTermsValue = mutableState.value.agreedToTermsAndConditions
        // Same four conditions as refreshProcessingState. If any fails, for example a last name of
        // only spaces, the call does nothing and leaves the state unchanged.
        if (firstNameValue.isNotBlank() && lastNameValue.isNotBlank() && countrySelected != null && agreedToTermsValue) {
            // Processing is set before the coroutine starts, so the screen shows the request at
            // once.
            mutableState.update { currentState -> currentState.copy(processingState = CreateAccountStepTwoState.ProcessingState.Processing) }
            viewModelScope.launch {
                try {
                    // The fields were read before launch, so edits made during the request don't
                    // change what is sent. The country goes by its code, and the last argument is
                    // always true.
                    registerUserUseCase(parameters.email, parameters.password, firstNameValue, lastNameValue, countrySelected.code, true)
                    // Runs only after registration returns without throwing. Its own failures are
                    // caught inside, so they never become registration errors.
                    checkHasFamily()
                } catch (e: Exception) {
                    // Rethrows if the coroutine was cancelled, so cancellation is not shown as a
                    // registration error.
                    ensureActive()
                    showError(e)
                }
            }
        }
    }

    fun navigateBack() = sendAction(RegistrationAction.NavigateBackAction)

    override val actions = channel.actions

    override fun sendAction(action: RegistrationAction) = channel.sendAction(action)

    fun setFirstName(input: String) {
        mutableState.update { it.copy(firstName = input) }
        refreshProcessingState()

    }

    fun setLastName(input: String) {
        mutableState.update { it.copy(lastName = input) }
        refreshProcessingState()
    }

    fun setTermsAccepted(value: Boolean) {
        mutableState.update { it.copy(agreedToTermsAndConditions = value) }
        refreshProcessingState()
    }

    fun setCountry(country: Country) {
        mutableState.update { it.copy(userCountry = country) }
        refreshProcessingState()
    }

    fun navigateToCountrySelection() = sendAction(RegistrationAction.NavigateToCountrySelectionAction(state.value.userCountry))

    /**
     * Resets to Idle even if the form is incomplete. The next field change recomputes the state.
     */
    fun clearError() =
        mutableState.update { currentState -> currentState.copy(processingState = CreateAccountStepTwoState.ProcessingState.Idle) }

    /**
     * Queries family membership from the network source. True leads to splash and false to
     * join-family. Every path ends in Success.
     */
    private suspend fun checkHasFamily() {
        try {
            val result = hasFamilyUseCase(SensorSnapshot.NetworkSource)
            if (result) {
                sendAction(RegistrationAction.NavigateToSplashAction)
            } else {
                sendAction(RegistrationAction.JoinFamilyAction)
            }
            mutableState.update { currentState -> currentState.copy(processingState = CreateAccountStepTwoState.ProcessingState.Success) }
        } catch (e: Exception) {
            // A cancelled coroutine rethrows here instead of sending join-family.
            coroutineContext.ensureActive()
            // Don't show error for family check - just continue to join family
            Logger.d(e)
            sendAction(RegistrationAction.JoinFamilyAction)
            mutableState.update { currentState -> currentState.copy(processingState = CreateAccountStepTwoState.ProcessingState.Success) }
        }
    }

    /**
     * Only UnknownHostException maps to NetworkError. Any other exception maps to Error.
     */
    private fun showError(e: Exception) {
        Logger.d(e)
        mutableState.update { currentState ->
            currentState.copy(
                processingState = if (e is UnknownHostException) {
                    CreateAccountStepTwoState.ProcessingState.NetworkError
                } else {
                    CreateAccountStepTwoState.ProcessingState.Error
                }
            )
        }
    }

    /**
     * The form is ready only when both names contain non-whitespace text, a country is set and the
     * terms are accepted. For example, firstName "Ana" with lastName "" gives Disabled. Each
     * setter calls this, so it also replaces an Error or Success state.
     */
    private fun refreshProcessingState() {
        mutableState.update { currentState ->
            currentState.copy(
                processingState = if (currentState.firstName.isNotBlank() && currentState.lastName.isNotBlank() && currentState.userCountry != null && currentState.agreedToTermsAndConditions) {
                    CreateAccountStepTwoState.ProcessingState.Idle
                } else {
                    CreateAccountStepTwoState.ProcessingState.Disabled
                }
            )
        }
    }
}
