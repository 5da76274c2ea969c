/*
 * Holds the state of an existing family invitation and cancels it. The state starts from the
 * invitation's given name, family name, email and relationship. cancelInvitation first marks the
 * state Processing. It then calls the cancellation API in viewModelScope with the invitation id.
 * On success it marks Success and emits Dismissed on the navigation channel, which the screen
 * reads through actions. A failure becomes an error state, and dismissError resets it to Idle.
 */
package family.invitation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.core.NavigationActionChannel
import app.navigation.core.ActionSink
import com.ralnetra.meltaza.exception.ApiException
import com.apollographql.apollo.exception.ApolloNetworkException
import family.invitation.FamilyMemberInvitationState
import family.invitation.FamilyMemberInvitationTypeParams
import family.invitation.ObdDetailScreenKt
import app.api.coroutine.SuspendStringApi
import logging.Logger
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FamilyInvitationDetailViewModel(
    private val params: FamilyMemberInvitationTypeParams.ActiveInvitationType,
    private val cancelFamilyInvitationUseCase: SuspendStringApi,
) : ViewModel(), ActionSink<ObdDetailScreenKt> {
    private val events = NavigationActionChannel<ObdDetailScreenKt>()
    private val mutableState = MutableStateFlow(
        FamilyMemberInvitationState(
            firstName = params.invitation.givenName,
            lastName = params.invitation.familyName,
            email = params.invitation.email,
            relationshipToDependant = params.invitation.relationshipToDependant,
        )
    )
    /**
     * A read-only view for the screen, so only this class writes mutableState.
     */
    val state = mutableState.asStateFlow()

    override val actions: Flow<ObdDetailScreenKt>
        get() = events.actions

    fun cancelInvitation() {
        mutableState.update {
            it.copy(processingState = FamilyMemberInvitationState.ProcessingState.Processing)
        }
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                cancelFamilyInvitationUseCase.request(params.invitation.id.value)
                mutableState.update { state ->
                    state.copy(processingState = FamilyMemberInvitationState.ProcessingState.Success)
                }
                // Success is set before Dismissed is sent, so the state already reads Success when
                // the screen navigates back.
                sendAction(ObdDetailScreenKt.Dismissed)
            } catch (e: Exception) {
                // Rethrows if the coroutine was cancelled, so a cancellation is never shown to the
                // user as an error.
                ensureActive()
                Logger.d(e)
                mutableState.update {
                    it.copy(
                        processingState = when {
                            // ApiException carries its error message in errorDescription
                            e is ApiException -> FamilyMemberInvitationState.ProcessingState.Error(e.apiError.errorDescription)
                            // A network error is recognised only when the Apollo network exception
                            // is the direct cause, not when it is the thrown exception itself.
                            e.cause is ApolloNetworkException -> FamilyMemberInvitationState.ProcessingState.NetworkError
                            else -> FamilyMemberInvitationState.ProcessingState.Error(e.localizedMessage ?: e.message)
                        }
                    )
                }
            }
        }
    }

    fun dismissError() {
        mutableState.update {
            it.copy(processingState = FamilyMemberInvitationState.ProcessingState.Idle)
        }
    }

    override fun sendAction(action: ObdDetailScreenKt) {
        events.sendAction(action)
    }
}
