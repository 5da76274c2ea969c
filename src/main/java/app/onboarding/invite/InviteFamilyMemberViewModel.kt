/*
 * Keeps the family-member invitation form in a MutableStateFlow and exposes it read-only through
 * stateFlow. Each field setter copies its value into the state and then recomputes
 * processingState, which moves between Disabled and Idle. submit snapshots the fields and sets
 * Processing. It then validates the email, registers the invite, tracks the event, and marks
 * Success before emitting Completed through the action channel. Any failure is mapped to an error
 * state by showError. start must be called for showItalyWarning to be loaded.
 */
package app.onboarding.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.FamilyUserInviteFinishedEvent
import app.api.coroutine.ProductRegistrationApi
import app.api.coroutine.SuspendFlagApi
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import com.apollographql.apollo.exception.ApolloNetworkException
import com.ralnetra.meltaza.exception.ApiException
import family.FamilyRelationship
import family.invitation.FamilyMemberInvitationAction
import family.invitation.FamilyMemberInvitationState
import family.invitation.FamilyMemberInvitationState.ProcessingState
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import tracking2.AnalyticsTracker
import validation.EmailValidator

internal class InviteFamilyMemberViewModel(
    private val tracker: AnalyticsTracker,
    private val emailValidator: EmailValidator,
    private val shouldInviteMoreContactsUseCase: SuspendFlagApi,
    private val inviteToMyFamilyUseCase: ProductRegistrationApi,
) : ViewModel(), ActionSink<Any> {

    private val channel = NavigationActionChannel<Any>()

    override val actions: Flow<Any>
        get() = channel.actions

    /**
     * The cast requires every action to be a FamilyMemberInvitationAction; any other type throws
     * ClassCastException.
     */
    override fun sendAction(action: Any) {
        dispatchAction(action as FamilyMemberInvitationAction)
    }


    /**
     * Starts Disabled so that nothing can be submitted before updateSubmitEnabled has seen the
     * fields.
     */
    private val state = MutableStateFlow(
        FamilyMemberInvitationState(
            processingState = ProcessingState.Disabled
        )
    )
    val stateFlow = state.asStateFlow()

    fun setEmail(email: String) {
        state.update { it.copy(email = email) }
        // updateSubmitEnabled overwrites whatever processingState held, so editing a field also
        // replaces an error state with Idle or Disabled.
        updateSubmitEnabled()
    }

    fun setRelationshipToDependant(relationshipToDependant: FamilyRelationship) {
        state.update { it.copy(relationshipToDependant = relationshipToDependant) }
        updateSubmitEnabled()
    }

    fun setFirstName(firstName: String) {
        state.update { it.copy(firstName = firstName) }
        updateSubmitEnabled()
    }

    fun setLastName(lastName: String) {
        state.update { it.copy(lastName = lastName) }
        updateSubmitEnabled()
    }

    fun clearError() {
        state.update { it.copy(processingState = ProcessingState.Idle) }
    }

    private fun checkShouldInviteMore() {
        viewModelScope.launch {
            try {
                val showItalyWarning = shouldInviteMoreContactsUseCase.setEnabled(true)
                state.update { it.copy(showItalyWarning = showItalyWarning) }
            } catch (e: Exception) {
                // catch (Exception) also catches CancellationException; ensureActive rethrows it
                // when the ViewModel scope is cancelled, so cancellation is not logged as a
                // failure.
                ensureActive()
                Timber.d(e)
            }
        }
    }

    private fun showError(e: Exception) {
        // For example, an ApiException shows its errorDescription, and an exception whose cause is
        // ApolloNetworkException becomes NetworkError. Anything else shows its localized message,
        // falling back to message.
        val error = when {
            e is ApiException -> ProcessingState.Error(e.apiError.errorDescription)
            e.cause is ApolloNetworkException -> ProcessingState.NetworkError
            else -> ProcessingState.Error(e.localizedMessage ?: e.message)
        }
        state.update { it.copy(processingState = error) }
    }

    private fun updateSubmitEnabled() {
        // For example, firstName "Ana", lastName " ", a filled email and a chosen relationship
        // give Disabled, because the blank last name fails isBlank.
        state.update {
            it.copy(
                processingState = if (it.firstName.isBlank() ||
                    it.lastName.isBlank() ||
                    it.email.isBlank() ||
                    it.relationshipToDependant == null
                ) ProcessingState.Disabled else ProcessingState.Idle
            )
        }
    }

    fun submit() {
        // The fields are read once here, so edits made while the request runs do not change what
        // is sent or tracked.
        val current = state.value
        val firstName = current.firstName
        val lastName = current.lastName
        val email = current.email
        // Without a relationship, the method returns before any state change or request.
        val relationship = current.relationshipToDependant ?: return
        // Processing is set synchronously, before the coroutine starts.
        state.update { it.copy(processingState = ProcessingState.Processing) }

        viewModelScope.launch {
            try {
                // An invalid email ends in InvalidEmailFormat without calling register.
                if (!emailValidator.isEmailValid(email)) {
                    state.update { it.copy(processingState = ProcessingState.InvalidEmailFormat) }
                    return@launch
                }
                inviteToMyFamilyUseCase.register(
                    lastName = lastName,
                    firstName = firstName,
                    emailAddress = email,
                    relationshipToDependant = relationship,
                    termsAgreement = true,
                )
                // Tracking runs only after register returns without throwing.
                tracker.track(
                    FamilyUserInviteFinishedEvent(
                        email = email,
                        firstName = firstName,
                        lastName = lastName,
                        relationshipToDependant = relationship,
                    )
                )

                state.update { it.copy(processingState = ProcessingState.Success) }
                // Success is set before Completed is emitted to the action observers.
                dispatchAction(FamilyMemberInvitationAction.Completed)
            } catch (e: Exception) {
                ensureActive()
                Timber.d(e)
                showError(e)
            }
        }
    }

    fun start() {
        checkShouldInviteMore()
    }

    fun dispatchAction(action: FamilyMemberInvitationAction) {
        channel.sendAction(action)
    }
}
