/*
 * Drives the home screen by turning the settings state and the soothing-handle connection states
 * into one HomeState value, and by forwarding user clicks as HomeAction values to a navigation
 * channel. Observation starts on the first resume and restarts on every onResume; each restart
 * cancels the previous collection job. Each store-backed content state gets its own
 * ViewModelStoreOwner, cached per FetchSource so that returning to a screen reuses the same store.
 * Stores are cleared when onHomeContentChanged removes them or when this view model is cleared.
 */
package app.home.root

import app.alarm.view.SensorDevice2
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.voice.Stopper
import data.eshop.UrlProvider
import deeplink.EshopLink
import deeplink.EshopLink.EshopSource
import logging.Logger
import selterix.state.ObserveSettingsStateUseCase
import evrero.ConnectionState
import evrero.EvreRoIdentifier
import family.ChildProfileId
import tracking2.AnalyticsTracker
import util.flow.pairwise
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class HomeViewModel(
    private val getSoothingHandlesWithStatesUseCase: Stopper,
    private val observeStateViewUseCase: ObserveSettingsStateUseCase,
    private val fetchEshopUrlUseCase: UrlProvider,
    private val tracker: AnalyticsTracker
) : ViewModel(), ActionSink<HomeAction> {

    /**
     * Backs both sendAction and the actions flow, so UI callbacks and direct dispatch calls end up
     * on the same stream.
     */
    private val actionChannel = NavigationActionChannel<HomeAction>()
    /**
     * Starts as LoadingState and changes only through setContentState.
     */
    val homeContentState = MutableStateFlow<HomeState>(HomeState.LoadingState)
    /**
     * Holds one owner per FetchSource, filled lazily by getOrCreateViewModelStore; LOADING and
     * ERROR never get an entry.
     */
    private val viewModelStores = mutableMapOf<FetchSource, ViewModelStoreOwner>()
    /**
     * True when either the handle flow or the registered devices report a connection. It is
     * written on every combined emission, even when the content state stays the same.
     */
    val shouldShowDashboard = MutableStateFlow(false)
    /**
     * Consumed by onFirstResume, so the first start of observation happens once per view model
     * instance.
     */
    private val isFirstLoad = AtomicBoolean(true)

    override fun sendAction(action: HomeAction) {
        dispatch(action)
    }

    override val actions: Flow<HomeAction>
        get() = actionChannel.actions

    override fun onCleared() {
        // Clears every cached store, so view models created inside the content states are cleared
        // together with this one.
        viewModelStores.forEach { (_, vmStore) ->
            vmStore.viewModelStore.clear()
        }
        super.onCleared()
    }

    private fun hasAnyConnectedDeviceOf(
        devices: List<SensorDevice2>
    ): Boolean {
        return devices.any { it.connectionState.isActive }
    }

    private var job: Job? = null

    /**
     * Emits true while at least one handle state (the pair's second value) is
     * ConnectionState.Ready, and drops repeated values. On an upstream error it logs, emits false
     * and then completes.
     */
    private fun observeZensaBexDevices(): Flow<Boolean> {
        return getSoothingHandlesWithStatesUseCase()
            .map { soothingHandles ->
                val connectedDevices = soothingHandles.filter { state ->
                    state.second.connectionState is ConnectionState.Ready
                }

                return@map connectedDevices.isNotEmpty()
            }
            .distinctUntilChanged()
            .catch { throwable ->
                Logger.e(throwable, "Error observing soothing handles in HomeViewModel")
                emit(false)
            }
    }

    private fun startObservingZensaBex() {
        // Cancelling first stops repeated calls from stacking collectors, since onResume calls
        // this on every resume.
        job?.cancel()
        job = viewModelScope.launch {
            val zensaBexStateChangesFlow = observeStateViewUseCase()
                .combine(observeZensaBexDevices()) { stateView, hasAnyConnectedDevice ->
                    ZensaBexAndAnyDevice(
                        zensaBexState = ZensaBexState.fromDeviceState(stateView.zensaBexAlarm),
                        hasAnyConnectedDevice = hasAnyConnectedDevice || hasAnyConnectedDeviceOf(stateView.registeredDevices)
                    )
                }
            // pairwise hands each value together with the one before it, so the collector can tell
            // whether the alarm state actually changed.
            zensaBexStateChangesFlow
                .distinctUntilChanged()
                .pairwise()
                .catch { throwable ->
                    Logger.e(throwable, "Error observing child alone state changes in HomeViewModel")
                    // An error that reaches this point ends the collection and shows the error
                    // state until observation is restarted.
                    setContentState(FetchSource.ERROR)
                }
                .collect { (previous, current) ->
                    shouldShowDashboard.value = current.hasAnyConnectedDevice

                    // Only a change of alarm state switches content. For example, going from
                    // (ACTIVE, false) to (ACTIVE, true) updates shouldShowDashboard but keeps the
                    // alarm screen. When previous is null the check fails, so the content is set.
                    if (previous?.zensaBexState == current.zensaBexState) return@collect

                    when (current.zensaBexState) {
                        ZensaBexState.INACTIVE -> setContentState(FetchSource.DASHBOARD)
                        ZensaBexState.ACTIVE -> setContentState(FetchSource.CHILD_ALONE_ALARM)
                        ZensaBexState.DISABLED -> setContentState(FetchSource.DISABLED_CHILD_ALONE_ALARM)
                    }
                }
        }
    }

    /**
     * LOADING and ERROR map to stateless objects. The other sources get the cached store for that
     * source, so their view models survive switching away and back.
     */
    private fun setContentState(fetchSource: FetchSource) {
        homeContentState.value = when (fetchSource) {
            FetchSource.LOADING -> HomeState.LoadingState
            FetchSource.CHILD_ALONE_ALARM -> HomeState.ZensaBexAlarmState(
                viewModelStore = getOrCreateViewModelStore(fetchSource)
            )
            FetchSource.DISABLED_CHILD_ALONE_ALARM -> HomeState.DisabledZensaBexAlarmState(
                viewModelStore = getOrCreateViewModelStore(fetchSource)

            )
            FetchSource.ERROR -> HomeState.ErrorState
            FetchSource.DASHBOARD -> {
                HomeState.DashboardState(getOrCreateViewModelStore(fetchSource))
            }
        }
    }

    private fun getOrCreateViewModelStore(fetchSource: FetchSource): ViewModelStoreOwner {
        // getOrPut creates the store only on the first use of a source; later calls return the
        // same owner until it is removed from the map.
        return viewModelStores.getOrPut(fetchSource) {
            val store = ViewModelStore()
            object : ViewModelStoreOwner {
                override val viewModelStore = store
            }
        }
    }

    fun onSettingsClick() {
        dispatch(HomeAction.ChooseCarName)
    }

    fun onSearch(childProfileId: ChildProfileId?) {
        dispatch(HomeAction.AddProduct(childProfileId))
    }

    fun showZensaBexAlarm() {
        setContentState(FetchSource.CHILD_ALONE_ALARM)
    }

    fun showDisabledZensaBex() {
        setContentState(FetchSource.DISABLED_CHILD_ALONE_ALARM)
    }

    fun onRetry() {
        dispatch(HomeAction.InviteFamilyMember)
    }

    fun onLinkClick(link: String) {
        dispatch(HomeAction.OpenContactSupportLink(link))
    }

    fun onSupportClick() {
        dispatch(HomeAction.GoToNeedHelpForAddSeatForObd)
    }

    fun onDeviceSetupClick() {
        dispatch(HomeAction.GoToAddObdOnly)
    }

    fun onFaqClick() {
        dispatch(HomeAction.GoToBeldaZa)
    }

    fun onEvreRoSelected(evreRoIdentifier: EvreRoIdentifier) {
        dispatch(HomeAction.GoToEvreRoPlayer(evreRoIdentifier))
    }

    fun onHomeContentChanged(homeContent: HomeState) {
        // clear the view model store for the previous home content
        if (homeContentState.value.state != homeContent.state) {
            viewModelStores.remove(homeContent.state)?.viewModelStore?.clear()
        }
    }

    fun onNotificationsClick() {
        dispatch(HomeAction.GoToGoogleShortcutsTutorial)
    }

    fun showDashboardIfNeeded() {
        when (homeContentState.value) {
            is HomeState.ZensaBexAlarmState, is HomeState.DisabledZensaBexAlarmState -> if (shouldShowDashboard.value) {
                setContentState(FetchSource.DASHBOARD)
            }
            is HomeState.DashboardState, HomeState.LoadingState, HomeState.ErrorState -> Unit
        }
    }

    fun onFirstResume() {
        // getAndSet lets only the first call start observation, however often this is called.
        if (isFirstLoad.getAndSet(false)) {
            startObservingZensaBex()
        }
    }

    fun onResume() {
        // Restarts observation on every resume and cancels the job from the previous start.
        startObservingZensaBex()
    }

    fun onDismiss() {
        dispatch(HomeAction.ShowMonthlyChecklist)
    }

    fun loadEshopUrl() {
        viewModelScope.launch {
            try {
                // Tracking and navigation happen only after the URL was fetched without an
                // exception.
                val url = fetchEshopUrlUseCase.fetchUrl()
                tracker.track(EshopLink(EshopSource.DASHBOARD))

                dispatch(HomeAction.GoToShop(url))
            } catch (e: Exception) {
                // Catching Exception also catches cancellation. ensureActive rethrows when the
                // scope was cancelled, so only real failures get logged.
                ensureActive()
                Logger.e(e)
            }
        }
    }

    fun dispatch(action: HomeAction) {
        // Every public click handler and sendAction end up here.
        actionChannel.sendAction(action)
    }
}
