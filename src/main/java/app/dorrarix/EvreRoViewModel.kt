/*
 * Exposes UI state for one device chosen by parameters: a connected flag derived from repository
 * state and three flags tracking a removal attempt. Connect and temporary disconnect call use
 * cases directly and only log failures. Removal runs in viewModelScope: it sets removing while in
 * progress, then sets deleting on success or disconnecting on failure. clearDisconnecting resets
 * that failure flag once the UI has handled it.
 */
package app.dorrarix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.DeleteNamedDeviceByIdUseCase
import app.soothing3.ConnectToEvreRoUseCase
import app.soothing3.TemporarilyDisconnectEvreRoUseCase
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import evrero.ConnectionState
import evrero.EvreRoRepository
import timber.log.Timber

class EvreRoViewModel(
  private val parameters: EvreRoControlsParameters,
  private val evreRoManager: EvreRoRepository,
  private val deleteNamedDeviceByIdUseCase: DeleteNamedDeviceByIdUseCase,
  private val connectToEvreRoUseCase: ConnectToEvreRoUseCase,
  private val temporarilyDisconnectEvreRoUseCase: TemporarilyDisconnectEvreRoUseCase
) : ViewModel() {
  private val internalDeletingStateFlow = MutableStateFlow(false)
  val deletingStateFlow: StateFlow<Boolean> = internalDeletingStateFlow.asStateFlow()

  private val internalDisconnectingStateFlow = MutableStateFlow(false)
  val disconnectingStateFlow: StateFlow<Boolean> = internalDisconnectingStateFlow.asStateFlow()

  private val internalRemovingStateFlow = MutableStateFlow(false)
  val removingStateFlow: StateFlow<Boolean> = internalRemovingStateFlow.asStateFlow()

  /**
   * Picks this identifier's state from the repository's list of pairs. Updates without a matching
   * entry are dropped by mapNotNull, so the last value stays. Because sharing starts eagerly, the
   * flow holds false until the first match arrives.
   */
  val connectionStatus = evreRoManager.observeState().mapNotNull { evreRoStates ->
    evreRoStates.find { entry ->
      entry.first == parameters.identifier
    }?.second
  }.mapLatest { deviceState ->
    val connectionState = deviceState.connectionState

    // Connecting counts as true, so the UI shows connected while a connection is still being set
    // up. Both disconnected kinds map to false.
    when (connectionState) {
      is ConnectionState.TemporarilyDisconnected -> false
      ConnectionState.Connecting -> true
      ConnectionState.Disconnected -> false
      is ConnectionState.Ready -> true
    }
  }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

  /**
   * Exceptions are logged and not passed to the UI.
   */
  fun connect() = try {
    connectToEvreRoUseCase.execute(parameters.identifier)
  } catch (error: Throwable) {
    Timber.e(error, "Failed to connect to soothing handle")
  }

  fun clearDisconnecting() {
    internalDisconnectingStateFlow.value = false
  }

  fun removeHandle() {
    viewModelScope.launch {
      internalRemovingStateFlow.value = true

      try {
        // Deleting becomes true only if fetchById returns without throwing.
        deleteNamedDeviceByIdUseCase.fetchById(parameters.namedDeviceId)
        internalDeletingStateFlow.value = true
      } catch (error: Throwable) {
        // Let cancellation propagate instead of reporting it as a failure
        ensureActive()
        // Stays true until clearDisconnecting is called.
        internalDisconnectingStateFlow.value = true
        Timber.e(error, "Failed to remove soothing handle")
      } finally {
        // Clears removing on success, failure and cancellation alike.
        internalRemovingStateFlow.value = false
      }
    }
  }

  /**
   * As in connect, a failure is only logged.
   */
  fun temporarilyDisconnect() = try {
    temporarilyDisconnectEvreRoUseCase.execute(parameters.identifier)
  } catch (error: Throwable) {
    Timber.e(error, "Failed to temporarily disconnect soothing handle")
  }
}
