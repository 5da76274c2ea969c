/*
 * Holds the state of the member detail screen and removes the member. The state starts from the
 * details in params and is exposed read-only through state. removeMember sets Processing, calls
 * the use case, records an analytics event, sets Success and then emits Submit on the navigation
 * channel, which the screen collects through actions. A failure becomes an error processing state,
 * which dismissError puts back to Idle.
 */
package ui.family.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.FamilyInvitedUserRemovedEvent
import app.navigation.core.NavigationActionChannel
import app.navigation.core.ActionSink
import com.ralnetra.meltaza.exception.ApiException
import com.apollographql.apollo.exception.ApolloNetworkException
import family.invitation.FamilyMemberInvitationState
import family.invitation.FamilyMemberInvitationTypeParams.FamilyMemberDetailType
import family.invitation.ObdDetailScreenKt
import family.FamilyRelationship
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import tracking2.AnalyticsTracker
import usecase.RemoveFamilyMemberUseCase

class FamilyMemberDetailViewModel(
    private val tracker: AnalyticsTracker,
    private val params: FamilyMemberDetailType,
    private val removeFamilyMemberUseCase: RemoveFamilyMemberUseCase,
) : ViewModel(), ActionSink<ObdDetailScreenKt> {

    /**
     * Backs the actions flow; sendAction pushes into it and the screen's NavigationEffect consumes
     * it.
     */
    private val navigationActions = NavigationActionChannel<ObdDetailScreenKt>()

    /**
     * Only the four member fields are filled from params; processingState keeps the default of
     * FamilyMemberInvitationState.
     */
    private val mutableState = MutableStateFlow(
        FamilyMemberInvitationState(
            firstName = params.memberDetail.givenName,
            lastName = params.memberDetail.familyName,
            email = params.memberDetail.email,
            relationshipToDependant = params.memberDetail.relationshipToDependant,
        ),
    )

    val state = mutableState.asStateFlow()

    override val actions: Flow<ObdDetailScreenKt>
        get() = navigationActions.actions

    fun dismissError() {
        mutableState.update {
            it.copy(processingState = FamilyMemberInvitationState.ProcessingState.Idle)
        }
    }

    fun removeMember() {
        mutableState.update {
            it.copy(processingState = FamilyMemberInvitationState.ProcessingState.Processing)
        }
        viewModelScope.launch {
            try {
                // If this throws, tracking, Success and navigation are all skipped and control
                // goes to the catch block.
                removeFamilyMemberUseCase(params.memberDetail.id)
                // The event reads the current state values. A null relationship is reported as
                // FamilyRelationship.OTHER.
                tracker.track(
                    FamilyInvitedUserRemovedEvent(
                        email = mutableState.value.email,
                        firstName = mutableState.value.firstName,
                        lastName = mutableState.value.lastName,
                        relationshipToDependant = mutableState.value.relationshipToDependant
                            ?: FamilyRelationship.OTHER,
                    ),
                )
                mutableState.update {
                    it.copy(processingState = FamilyMemberInvitationState.ProcessingState.Success)
                }
                // Sent after Success is stored, so the screen navigates back only once the state
                // already shows success.
                sendAction(ObdDetailScreenKt.Submit)
            } catch (e: Exception) {
                // Rethrows if the coroutine was cancelled instead of reporting an error.
                ensureActive()
                // Cancellation has already been rethrown by ensureActive above, so only real
                // failures are logged and shown.
                Logger.logError(e)
                mutableState.update {
                    it.copy(
                        processingState = when {
                            // The order of the checks matters. An ApiException always yields Error
                            // with the server's description, even if its cause is a network
                            // exception. Other exceptions whose cause is ApolloNetworkException
                            // become NetworkError. Anything else becomes Error with the localized
                            // message, falling back to message.
                            e is ApiException -> FamilyMemberInvitationState.ProcessingState.Error(
                                e.apiError.errorDescription,
                            )
                            e.cause is ApolloNetworkException -> FamilyMemberInvitationState.ProcessingState.NetworkError
                            else -> FamilyMemberInvitationState.ProcessingState.Error(
                                e.localizedMessage ?: e.message,
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Lets the ActionSink contract forward actions into the same channel that removeMember uses.
     */
    override fun sendAction(action: ObdDetailScreenKt) {
        navigationActions.sendAction(action)
    }
}
