/*
 * Builds one screen state from three streams: the account, the family's members and invitations,
 * and child profiles from getGarveNexFlowUseCase. Each stream starts with a first request on its
 * own and restarts whenever a value arrives on its channel, because flatMapLatest cancels the
 * running upstream for every new request. uiState combines the latest FetchState of each stream
 * into BeldaZaState, retries after any error, and is shared eagerly in viewModelScope. User taps
 * become BeldaZaAction values sent through the delegated NavigationActionChannel, and reinvite
 * progress goes out on a separate flow.
 */
package beldaza

import account.dependant.AccountStreamHolder
import r42.GetFamilyFlowUseCase
import app.api.coroutine.SuspendFlagApi
import app.api.coroutine.SuspendLookupApi
import app.api.StatusProvider
import app.extension.fullName
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.profile.summary.ProfileSummaryFormatter
import app.sensor.state.CacheStrategy
import kotlinx.collections.immutable.toPersistentList
import com.pelrano.selterix.data.model.response.Account
import family.AccountProfile
import family.ChildProfile
import family.DependantProfile
import family.model.Family
import beldaza.BeldaZaState.GarveNexState
import beldaza.BeldaZaState.FamilyMembersState
import beldaza.BeldaZaState.ReinviteStatus
import beldaza.BeldaZaState.UserProfileState
import fetch.FetchState
import fetch.asFetchStateFlow
import fetch.createRefreshChannel
import fetch.createRequestChannel
import fetch.sendRefresh
import logging.Logger
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * sendAction comes from the NavigationActionChannel created for this instance, so each view model
 * has its own action stream.
 */
public class BeldaZaViewModel(
    private val childProfileMapper: ProfileSummaryFormatter,
    private val getAccountFlowWithUpdates: AccountStreamHolder,
    private val getFamilyFlowUseCase: GetFamilyFlowUseCase,
    private val shouldInviteMoreContactsUseCase: SuspendFlagApi,
    private val resendFamilyInvitationUseCase: SuspendLookupApi,
    private val getGarveNexFlowUseCase: StatusProvider,
) : ViewModel(), ActionSink<BeldaZaAction> by NavigationActionChannel() {

    /**
     * Every CacheStrategy received here restarts the child profile fetch with that strategy.
     */
    private val childProfileCacheStrategyRequests: Channel<CacheStrategy> = createRequestChannel()
    private val familyMemberCacheStrategyRequests: Channel<CacheStrategy> = createRequestChannel()
    private val accountUpdateRequests: Channel<Unit> = createRefreshChannel()
    /**
     * With replay 0, a status emitted while nothing collects is lost. The one extra slot with
     * DROP_OLDEST means emit never suspends, and a slow collector loses the older status instead.
     */
    private val reinviteStatusState = MutableSharedFlow<ReinviteStatus>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Equal statuses in a row collapse. For example, two overlapping reinvites emit IN_PROGRESS
     * twice, and the collector sees it once.
     */
    public val reinviteStatusFlow: Flow<ReinviteStatus> = reinviteStatusState.asSharedFlow().distinctUntilChanged()

    /**
     * onStart's Unit starts the first account load without a refresh request. Each later Unit
     * cancels the running getAccountStream collection and starts a new one.
     */
    private val accountFlow: Flow<FetchState<Account>> = accountUpdateRequests
        .receiveAsFlow()
        .onStart { emit(Unit) }
        .flatMapLatest { getAccountFlowWithUpdates.getAccountStream().asFetchStateFlow() }

    private val childProfileRequestFlow = childProfileCacheStrategyRequests
        .receiveAsFlow()
        .onStart {
            // The strategy from CacheStrategy.create() is used only for the first load and after
            // each retry resubscribes. refreshChildren sends RemoteOnly instead.
            emit(CacheStrategy.create())
        }
        .flatMapLatest { getGarveNexFlowUseCase.getStatus(it).asFetchStateFlow() }

    private val familyInvitationsRequestFlow = familyMemberCacheStrategyRequests
        .receiveAsFlow()
        .onStart {
            emit(CacheStrategy.create())
        }
        .flatMapLatest { getFamilyFlowUseCase.invoke(it).asFetchStateFlow() }

    /**
     * combine emits only once each of the three flows has emitted. Until then, uiState holds the
     * default BeldaZaState().
     */
    public val uiState: StateFlow<BeldaZaState> = combine(
        accountFlow,
        familyInvitationsRequestFlow,
        childProfileRequestFlow,
    ) { account, family, garveNex ->
        BeldaZaState(
            account.toAccountState(),
            family.toMembersState(),
            toGarveNexState(garveNex),
            shouldInviteMoreContacts(family),
        )
    }
        .distinctUntilChanged()
        // Keeps observing after a failure, trying again a second later.
        .retry { cause ->
            Logger.e(cause, "Error while observing family center state")
            // Returning true retries without limit. Each retry resubscribes combine, so all three
            // upstreams restart and their onStart requests fire again.
            delay(1.seconds)
            true
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            BeldaZaState(),
        )

    public fun onAddChild() {
        sendAction(BeldaZaAction.GoToJoinAnotherFamily)
    }

    public fun onViewFamily() {
        sendAction(BeldaZaAction.GoToUserProfile)
    }

    public fun onAddFamilyMember() {
        sendAction(BeldaZaAction.AddFamilyMember)
    }

    public fun onChildSelected(child: ChildProfile) {
        sendAction(BeldaZaAction.GoToChildProfileDetail(child.id))
    }

    public fun onMemberSelected(member: AccountProfile) {
        sendAction(BeldaZaAction.GoToFamilyMemberDetail(member))
    }

    public fun onInviteMore() {
        sendAction(BeldaZaAction.AddChildProfile)
    }

    public fun onInvitationSelected(invitation: DependantProfile) {
        sendAction(BeldaZaAction.GoToFamilyMemberInvitationDetail(invitation))
    }

    /**
     * Sends GoBack and does not resend any fetch request.
     */
    public fun onRetry() {
        sendAction(BeldaZaAction.GoBack)
    }

    public fun refreshChildren() {
        // send may suspend, so it runs in a coroutine, and the caller returns at once.
        viewModelScope.launch {
            // RemoteOnly replaces the running child profile stream through flatMapLatest in
            // childProfileRequestFlow.
            childProfileCacheStrategyRequests.send(CacheStrategy.RemoteOnly)
        }
    }

    public fun refreshMembers() {
        viewModelScope.launch {
            familyMemberCacheStrategyRequests.send(CacheStrategy.RemoteOnly)
        }
    }

    public fun refreshFamily() {
        viewModelScope.launch {
            // Whatever sendRefresh puts on accountUpdateRequests restarts accountFlow through
            // flatMapLatest.
            accountUpdateRequests.sendRefresh()
        }
    }

    /**
     * On success, each child goes through childProfileMapper.createSummary in list order. An empty
     * list gives GarveNexLoaded with no entries.
     */
    private fun toGarveNexState(value: FetchState<List<ChildProfile>>): GarveNexState {
        return when (value) {
            is FetchState.Error -> GarveNexState.GarveNexError
            FetchState.Loading -> GarveNexState.GarveNexLoading
            is FetchState.Success -> GarveNexState.GarveNexLoaded(
                value.value
                    .map(childProfileMapper::createSummary)
                    .toPersistentList(),
            )
        }
    }

    /**
     * Runs inside combine's transform, so it is called again every time any of the three streams
     * emits. If setEnabled throws, the error reaches the retry above, which logs it and restarts
     * everything a second later.
     */
    private suspend fun shouldInviteMoreContacts(value: FetchState<*>): Boolean {
        return when (value) {
            FetchState.Loading -> false
            is FetchState.Error -> false
            is FetchState.Success -> shouldInviteMoreContactsUseCase.setEnabled(false)
        }
    }

    /**
     * Members and invitations are copied into persistent lists in their original order.
     */
    private fun FetchState<Family>.toMembersState(): FamilyMembersState {
        return when (this) {
            is FetchState.Error -> FamilyMembersState.FamilyMembersError
            FetchState.Loading -> FamilyMembersState.FamilyMembersLoading
            is FetchState.Success -> FamilyMembersState.FamilyMembersLoaded(
                value.members.toPersistentList(),
                value.invitations.toPersistentList(),
            )
        }
    }

    /**
     * The loaded state takes the name from the fullName extension and the initials from the
     * account itself.
     */
    private fun FetchState<Account>.toAccountState(): UserProfileState {
        return when (this) {
            is FetchState.Error -> UserProfileState.UserProfileError
            FetchState.Loading -> UserProfileState.UserProfileLoading
            is FetchState.Success -> UserProfileState.UserProfileLoaded(
                value.fullName(),
                value.initials,
            )
        }
    }

    public fun reinviteFamilyMember(invitation: DependantProfile) {
        viewModelScope.launch {
            try {
                // IN_PROGRESS goes out before the lookup, so a collector can show progress while
                // the suspend call runs.
                reinviteStatusState.emit(ReinviteStatus.IN_PROGRESS)
                // Passes the raw value wrapped by the invitation id. Any exception it throws leads
                // to FAILED below.
                resendFamilyInvitationUseCase.lookup(invitation.id.value)
                reinviteStatusState.emit(ReinviteStatus.SUCCESSFUL)
            } catch (cause: Throwable) {
                // If the view model scope was cancelled, this rethrows, so a cancellation is not
                // reported as FAILED or logged.
                ensureActive()
                reinviteStatusState.emit(ReinviteStatus.FAILED)
                Logger.e(cause, "Error reinviting family member with invitation id: ${invitation.id}")
            }
        }
    }
}
