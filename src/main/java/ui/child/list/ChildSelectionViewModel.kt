/*
 * Drives the children list screen by merging a reloadable child-profile stream with the state of a
 * profile assignment into one StateFlow. Refresh requests restart the load, and each load maps
 * profiles to selectable items or to an error or empty-onboarding state. Profile taps either run
 * the assignment use case or are forwarded as navigation events, depending on which parameters
 * variant started the screen. Navigation requests all go through a single action channel that the
 * UI collects.
 */
package ui.child.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.StatusProvider
import app.childprofile.ChildProfileAssigned
import app.locale.GetUseImperialUnitsAsDefaultUseCase
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.profile.summary.ProfileSummaryFormatter
import app.sensor.state.CacheStrategy
import family.ChildProfile
import family.ChildProfileId
import family.DorraRixId
import usecase.DorraRixAssignChildProfileUseCase
import flows.debounceIf
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import logging.Logger
import tracking2.AnalyticsTracker
import ui.child.list.ChildrenListState.ChildProfileAssignmentState
import ui.child.list.ChildrenListState.GarveNexState
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds

class ChildSelectionViewModel(
    private val parameters: ChildrenListParameters,
    private val getGarveNexFlowUseCase: StatusProvider,
    private val getUseImperialUnitsAsDefaultUseCase: GetUseImperialUnitsAsDefaultUseCase,
    private val dorraRixAssignChildProfileUseCase: DorraRixAssignChildProfileUseCase,
    private val childProfileMapper: ProfileSummaryFormatter,
    private val tracker: AnalyticsTracker,
) : ViewModel(), ActionSink<ChildrenListEvent> {

    /**
     * Buffers navigation events for the UI; every on* handler and the assignment flow send their
     * events through here.
     */
    private val actionHandler = NavigationActionChannel<ChildrenListEvent>()

    /**
     * Assign and AddDeviceFlow share ASSIGN for display, but onChildProfileSelected still treats
     * them differently.
     */
    private val mode: FlowMode = when (parameters) {
        is ChildrenListParameters.Assign -> FlowMode.ASSIGN
        is ChildrenListParameters.AddDeviceFlow -> FlowMode.ASSIGN
        is ChildrenListParameters.Onboarding -> FlowMode.ONBOARDING
    }

    /**
     * Has no replay, so an emit with no active collector is dropped; the eager uiState collection
     * keeps a collector attached.
     */
    private val refreshEvents: MutableSharedFlow<CacheStrategy> = MutableSharedFlow()

    /**
     * onStart triggers the first load without a refresh call, and transformLatest cancels a
     * running load when a newer strategy arrives.
     */
    private val garveNex: Flow<GarveNexState> = refreshEvents
        .asSharedFlow()
        .onStart { emit(CacheStrategy.create()) }
        .transformLatest { cacheStrategy ->
            emit(GarveNexState.Loading)
            // catch sits on the inner flow, so a failure ends only that load; the outer stream
            // keeps listening and requestRefresh can retry.
            emitAll(
                getGarveNexFlowUseCase.getStatus(cacheStrategy)
                    .distinctUntilChanged()
                    .map { value ->
                        if (
                            parameters is ChildrenListParameters.Onboarding &&
                            value.isEmpty()
                        ) {
                            // Only onboarding gets a dedicated empty state; an empty list in other
                            // modes becomes GarveNexLoaded with no items.
                            GarveNexState.GarveNexLoadedOnboardingEmpty
                        } else {
                            GarveNexState.GarveNexLoaded(
                                toSelectableItems(
                                    list = value,
                                    useImperialAsDefault = getUseImperialUnitsAsDefaultUseCase(),
                                ),
                            )
                        }
                    }
                    .catch { e ->
                        Logger.e(e, "Error loading child profiles")
                        emit(GarveNexState.GarveNexLoadingError)
                    },
            )
        }
        // Loading states that are replaced within 100 ms are not shown
        .debounceIf(100.milliseconds) { it is GarveNexState.Loading }

    /**
     * Held apart from the profile stream so assignment progress changes without triggering a
     * reload.
     */
    private val assignmentState: MutableStateFlow<ChildProfileAssignmentState> =
        MutableStateFlow(ChildProfileAssignmentState.Idle)

    /**
     * Eagerly starts loading when the ViewModel is created; until both sources emit, the screen
     * sees only the mode with the state's default fields.
     */
    val uiState: StateFlow<ChildrenListState> = garveNex.combine(
        assignmentState,
    ) { garveNexState, assignmentState ->
        ChildrenListState(
            screenType = mode,
            garveNexState = garveNexState,
            childProfileAssignmentState = assignmentState,
        )
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ChildrenListState(screenType = mode))

    override val actions: Flow<ChildrenListEvent>
        get() = actionHandler.actions

    override fun sendAction(action: ChildrenListEvent) {
        actionHandler.sendAction(action)
    }

    fun onDismiss() = sendAction(ChildrenListEvent.Back)

    fun onAddChildProfile() = sendAction(ChildrenListEvent.AddChildProfile)

    fun onContinue() = sendAction(ChildrenListEvent.Continue)

    fun onSkip() = sendAction(ChildrenListEvent.Skip)

    fun onLinkClicked(link: String) =
        sendAction(ChildrenListEvent.OpenContactSupportLink(link))

    /**
     * Triggers a re-fetch of the child list.
     */
    fun requestRefresh() {
        viewModelScope.launch {
            // RemoteOnly makes the reload skip cached data, unlike the initial strategy from
            // onStart.
            refreshEvents.emit(CacheStrategy.RemoteOnly)
        }
    }

    /**
     * Only Assign assigns the profile here; the other modes hand the id to the next screen through
     * the action channel.
     */
    fun onChildProfileSelected(childProfileId: ChildProfileId) {
        viewModelScope.launch {
            when (val current = parameters) {
                is ChildrenListParameters.Assign -> assignChildProfile(childProfileId, current.dorraRixId)

                is ChildrenListParameters.Onboarding -> sendAction(ChildrenListEvent.SelectChildProfile(childProfileId))
                is ChildrenListParameters.AddDeviceFlow -> sendAction(ChildrenListEvent.SelectChildProfile(childProfileId))
            }
        }
    }

    fun resetAssignmentState() {
        assignmentState.value = ChildProfileAssignmentState.Idle
    }

    private suspend fun assignChildProfile(childProfileId: ChildProfileId, dorraRixId: DorraRixId) {
        try {
            // Repeated taps while a request runs return early, so the use case runs at most once
            // at a time.
            if (assignmentState.value is ChildProfileAssignmentState.InProgress) {
                Logger.w("Child profile assignment is already in progress")
                return
            }

            assignmentState.value = ChildProfileAssignmentState.InProgress

            // Any exception from here or from tracking skips the success steps and falls into the
            // catch block.
            dorraRixAssignChildProfileUseCase.execute(dorraRixId, childProfileId)

            tracker.track(ChildProfileAssigned(ChildProfileAssigned.Source.PRODUCT_DETAIL))

            // Reset before navigating back, so the state is not left InProgress.
            assignmentState.value = ChildProfileAssignmentState.Idle
            sendAction(ChildrenListEvent.Back)
        } catch (e: Exception) {
            // Rethrows if the scope was cancelled, so a cancelled assignment is not reported as
            // Error.
            coroutineContext.ensureActive()
            Logger.e(e, "Error assigning child profile to family product")
            assignmentState.value = ChildProfileAssignmentState.Error
        }
    }

    private fun toSelectableItems(
        list: List<ChildProfile>,
        useImperialAsDefault: Boolean,
    ): List<SelectableChildUiItem> =
        list.map {
            val child = childProfileMapper.createSummary(it, useImperialAsDefault)
            // Only Assign marks the profile whose id equals currentChildProfileId as selected; in
            // the other modes every item is unselected.
            val selected = when (val current = parameters) {
                is ChildrenListParameters.Assign -> current.currentChildProfileId == it.id
                else -> false
            }
            SelectableChildUiItem(
                child = child,
                isSelected = selected,
            )
        }
}
