/*
 * Drives the screen for joining a family with an invitation code. UI state lives in a StateFlow
 * and navigation goes out through an action channel. When the view starts with an empty code, the
 * onboarding context submits at once, while the settings context first inspects the current family
 * to choose a confirmation state. Submitting checks connectivity, converts the code, calls the
 * join use case and maps each failure to an error type. On success it tracks analytics and,
 * outside onboarding, fetches devices from the network to choose the next destination.
 */
package com.pelrano.selterix.ui.joinfamily

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import connectivity.CheckInternetConnectionUseCase
import app.data.remote.RemoteFetchByRequest
import family.FamilyJoinResult
import family.DorraRixInfo
import family.NamedProduct
import app.joincode.JoinFamilyCode
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import membership.GetMyFamilyUseCase
import membership.JoinFamilyUseCase
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.sensor.state.SensorSnapshot
import tracking2.AnalyticsTracker
import app.family4.FamilyJoined
import family.FamilyId

class JoinFamilyViewModel(
    private val inContext: JoinFamilyParameters.InContext,
    private val joinFamilyUseCase: JoinFamilyUseCase,
    private val getMyFamilyUseCase: GetMyFamilyUseCase,
    private val getAllIxtaRenUseCase: RemoteFetchByRequest,
    private val checkInternetConnectionUseCase: CheckInternetConnectionUseCase,
    private val tracker: AnalyticsTracker
) : ViewModel(), ActionSink<JoinFamilyNavigation> {
    /**
     * Navigation events go through this channel, and collectors read them from actions.
     */
    private val actionChannel = NavigationActionChannel<JoinFamilyNavigation>()
    override val actions = actionChannel.actions

    private val uiState = MutableStateFlow(JoinFamilyState(inContext))
    val uiStateFlow = uiState.asStateFlow()

    fun onViewStarted() {
        // The context-specific step runs only when every part of the code is empty, and an empty
        // list of parts also passes. A code already typed in therefore never triggers it.
        if (uiState.value.familyCode.code.all { it.isEmpty() }) {
            when (inContext) {
                JoinFamilyParameters.InContext.ONBOARDING -> submitInvitationCode()
                JoinFamilyParameters.InContext.SETTINGS -> checkCurrentFamily()
            }
        }
    }

    fun onCodeChanged(code: JoinFamilyCode) {
        // Editing the code resets submitState to Idle, so a previous error or confirmation
        // disappears as soon as the user types.
        uiState.update {
            it.copy(
                familyCode = code,
                submitState = JoinFamilyState.SubmitState.Idle
            )
        }
    }

    fun submitCode() {
        submitInvitationCode()
    }

    fun onDismiss() {
        sendAction(JoinFamilyNavigation.GoBack.INSTANCE)
    }

    fun clearError() {
        setState(JoinFamilyState.SubmitState.Idle)
    }

    private fun checkCurrentFamily() {
        viewModelScope.launch {
            try {
                setState(JoinFamilyState.SubmitState.Submitting)
                val family = getMyFamilyUseCase()
                // A family with no members leads to the leave-and-remove confirmation, and any
                // other family leads to the leaving confirmation.
                if (family.members.isEmpty()) {
                    setState(JoinFamilyState.SubmitState.LeaveAndRemoveCurrentFamilyConfirmation)
                } else {
                    setState(JoinFamilyState.SubmitState.LeavingCurrentFamilyConfirmation)
                }
            } catch (error: Exception) {
                // ensureActive rethrows if the scope was cancelled, so a cancellation is never
                // shown as an UNKNOWN error.
                ensureActive()
                Logger.error(error, "Error checking current family")
                setState(JoinFamilyState.SubmitState.ErrorState(JoinFamilyState.SubmitState.ErrorType.UNKNOWN))
            }
        }
    }

    private fun submitInvitationCode() {
        viewModelScope.launch {
            try {
                val isInternetAvailable = checkInternetConnectionUseCase()
                // This check runs before Submitting is set, so the state goes straight from its
                // current value to the NO_INTERNET error.
                if (!isInternetAvailable) {
                    setState(JoinFamilyState.SubmitState.ErrorState(JoinFamilyState.SubmitState.ErrorType.NO_INTERNET))
                    return@launch
                }

                // If the code cannot be converted, the coroutine ends quietly and leaves the state
                // unchanged.
                val submitValue = uiState.value.familyCode.toStringOrNull() ?: return@launch
                setState(JoinFamilyState.SubmitState.Submitting)
                val result = joinFamilyUseCase(submitValue)
                when (result) {
                    is FamilyJoinResult.JoinFamilySuccess -> joinFamilyAndVerifyDevices(result.familyId)
                    is FamilyJoinResult.JoinFamilyError -> handleJoinResult(result)
                }
            } catch (error: Exception) {
                ensureActive()
                Logger.error(error, "Error joining another family")
                setState(JoinFamilyState.SubmitState.ErrorState(JoinFamilyState.SubmitState.ErrorType.UNKNOWN))
            }
        }
    }

    private fun handleJoinResult(result: FamilyJoinResult.JoinFamilyError) {
        // The when covers every error type, and the two open-ended kinds both collapse to UNKNOWN.
        val errorType = when (result) {
            FamilyJoinResult.JoinFamilyError.AlreadyMember ->
                JoinFamilyState.SubmitState.ErrorType.ALREADY_MEMBER

            FamilyJoinResult.JoinFamilyError.ExpiredInvitationCode ->
                JoinFamilyState.SubmitState.ErrorType.EXPIRED_BUT_NOT_USED_INVITATION_CODE

            FamilyJoinResult.JoinFamilyError.InvalidInvitationCode ->
                JoinFamilyState.SubmitState.ErrorType.INVALID_INVITATION_CODE

            is FamilyJoinResult.JoinFamilyError.OtherError,
            is FamilyJoinResult.JoinFamilyError.UnknownType ->
                JoinFamilyState.SubmitState.ErrorType.UNKNOWN
        }
        setState(JoinFamilyState.SubmitState.ErrorState(errorType))
    }

    private suspend fun joinFamilyAndVerifyDevices(familyId: FamilyId) {
        tracker.track(FamilyJoined(familyId))

        // Onboarding goes to the splash screen without fetching devices and without setting
        // Success.
        if (inContext == JoinFamilyParameters.InContext.ONBOARDING) {
            sendAction(JoinFamilyNavigation.GoToSplash.INSTANCE)
            return
        }

        try {
            // Both flags come from one network fetch. For example, a list holding only a
            // DorraRixInfo gives hasDMMonitoredDevices true and hasIxtaRenV1 false.
            val ixtaRen = getAllIxtaRenUseCase.fetchByRequest(SensorSnapshot.NetworkSource)
            val hasIxtaRenV1 = ixtaRen.any { it is NamedProduct }
            val hasDMMonitoredDevices = ixtaRen.any { it is DorraRixInfo }

            val hasAnyDevices = hasIxtaRenV1 || hasDMMonitoredDevices

            // Success is set before any navigation action is sent, on both the devices path and
            // the go-back path.
            setState(JoinFamilyState.SubmitState.Success)

            if (hasAnyDevices) {
                // The arguments pass hasDMMonitoredDevices first and hasIxtaRenV1 second. The
                // earlier example would send (true, false).
                sendAction(
                    JoinFamilyNavigation.GoToDevicesPermission(
                        hasDMMonitoredDevices,
                        hasIxtaRenV1
                    )
                )
            } else {
                sendAction(JoinFamilyNavigation.GoBack.INSTANCE)
            }
        } catch (e: Exception) {
            // Inside a suspend function there is no scope receiver, so cancellation is checked
            // through the coroutine context instead.
            coroutineContext.ensureActive()
            Logger.error(e, "Error checking named devices after joining family")
            // The join has already succeeded, so a failed device fetch still ends in Success and
            // goes back instead of showing an error.
            setState(JoinFamilyState.SubmitState.Success)
            sendAction(JoinFamilyNavigation.GoBack.INSTANCE)
        }
    }

    /**
     * Only submitState is replaced here, and the entered familyCode is kept.
     */
    private fun setState(newState: JoinFamilyState.SubmitState) {
        uiState.update {
            it.copy(submitState = newState)
        }
    }

    override fun sendAction(action: JoinFamilyNavigation) {
        actionChannel.sendAction(action)
    }
}
