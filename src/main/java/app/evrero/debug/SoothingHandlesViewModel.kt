/*
 * Publishes the saved Soothing Handles and their battery levels as a state flow and relays intents
 * as actions. observeSavedDevices subscribes to the repository's device-state stream, publishes
 * each distinct list as Loaded, then reconciles one battery-collection job per identifier in
 * collectionJobs. refresh and requestConnect only emit actions, while reconnect and
 * temporarilyDisconnect send events to the repository. All work runs in viewModelScope.
 */
package app.evrero.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import java.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import evrero.CameraEvent
import evrero.ConnectionState
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import evrero.battery.GetEvreRoBatteryPercentageFlowUseCase
import timber.log.Timber

class SoothingHandlesViewModel(
    private val clock: Clock,
    private val manager: EvreRoRepository,
    private val getEvreRoBatteryPercentageFlowUseCase: GetEvreRoBatteryPercentageFlowUseCase,
) : ViewModel(), ActionSink<SoothingHandlesListAction> {

  /**
   * Holds the device-state subscription so that a repeat call to observeSavedDevices can cancel it
   * first.
   */
  private var batteryJob: Job? = null
  private val actionChannel: NavigationActionChannel<SoothingHandlesListAction> = NavigationActionChannel()

  private val _state: MutableStateFlow<SoothingHandlesListState> =
    MutableStateFlow(SoothingHandlesListState())

  val state: StateFlow<SoothingHandlesListState> = _state.asStateFlow()

  private val collectionJobs = mutableMapOf<EvreRoIdentifier, Job>()

  fun refresh() {
    sendAction(SoothingHandlesListAction.RefreshAction)
  }

  fun observeSavedDevices() {
    // Cancelling first stops repeated calls from leaving two subscriptions that both update state
    // and start jobs.
    batteryJob?.cancel()
    batteryJob = manager.observeState()
        // Log the failure and resubscribe after a pause, indefinitely
        .retry { t: Throwable ->
          Timber.d(t)
          delay(5_000)
          true
        }
        .distinctUntilChanged()
        .onEach { soothingHandles ->
          _state.update { it.copy(savedDevices = SoothingHandlesListState.SavedDevicesState.Loaded(soothingHandles.toPersistentList())) }
          syncCollections(soothingHandles)
        }
        .launchIn(viewModelScope)
  }

  // Collects battery levels only for handles that are currently ready
  private fun syncCollections(current: List<Pair<EvreRoIdentifier, EvreRoDeviceState>>) {
    // Example: handle A is Ready with no job, so it starts collecting. Handle B has a job but is
    // no longer Ready, so it stops. A Ready handle that already has a job is left alone.
    current.forEach { (identifier, device) ->
      if (collectionJobs[identifier] == null && device.connectionState is ConnectionState.Ready) {
        startCollecting(identifier)
      } else if (collectionJobs[identifier] != null && device.connectionState !is ConnectionState.Ready) {
        stopCollecting(identifier)
      }
    }
    val currentIds = current.map { it.first }.toSet()
    // filter copies the keys first, so stopCollecting can remove entries while they are iterated.
    // This drops jobs for handles missing from the new list.
    collectionJobs.keys.filter { it !in currentIds }.forEach { stopCollecting(it) }
  }

  private fun startCollecting(identifier: EvreRoIdentifier) {
    collectionJobs[identifier] = viewModelScope.launch {
      try {
        getEvreRoBatteryPercentageFlowUseCase.play(identifier).collect { percentage ->
          _state.update {
            it.copy(batteryPercentages = it.batteryPercentages.put(identifier, percentage))
          }
        }
      } catch (e: Exception) {
        // Rethrows if this coroutine was cancelled, so a normal stop is neither logged as a
        // failure nor followed by stopCollecting.
        ensureActive()
        Timber.e(
          e,
          "$this Failed to get Soothing Handle battery percentage"
        )
        // Drops the failed job and its stale percentage. A later, different device list can
        // restart collection if the handle is still Ready.
        stopCollecting(identifier)
      }
    }
  }

  private fun stopCollecting(identifier: EvreRoIdentifier) {
    collectionJobs.remove(identifier)?.cancel()
    _state.update { state ->
      state.copy(batteryPercentages = state.batteryPercentages.remove(identifier))
    }
  }

  override fun sendAction(action: SoothingHandlesListAction) {
    actionChannel.sendAction(action)
  }

  override val actions: Flow<SoothingHandlesListAction> = actionChannel.actions

  /**
   * Only emits an action to collectors. The connect event itself is sent by reconnect.
   */
  fun requestConnect(identifier: EvreRoIdentifier) {
    sendAction(SoothingHandlesListAction.ReconnectAction(identifier))
  }

  fun reconnect(identifier: EvreRoIdentifier) {
    viewModelScope.launch {
      try {
        // Failures are logged and swallowed, and no state changes here.
        manager.createSession(CameraEvent.Connect(clock.instant(), identifier))
      } catch (e: Exception) {
        ensureActive()
        Timber.e(
          e,
          "$this Failed to reconnect to Soothing Handle"
        )
      }
    }
  }

  fun temporarilyDisconnect(identifier: EvreRoIdentifier) {
    viewModelScope.launch {
      try {
        manager.createSession(
          CameraEvent.TemporarilyDisconnect(
            clock.instant(),
            identifier,
            2.minutes
          )
        )
      } catch (e: Exception) {
        ensureActive()
        Timber.e(
          e,
          "$this Failed to temporarily disconnect Soothing Handle"
        )
      }
    }
  }
}
