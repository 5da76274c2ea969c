/*
 * Runs a setup screen that scans for addable devices and adds a single match remotely, showing
 * progress as an EvreRoSearchState flow. scanForSoothingHandles sets ScanningState, cancels any
 * earlier scan and add, and starts the lookup. When exactly one device is found, its identifier
 * goes to addEvreRo, which sends parameters.dorraRixId and the device's MAC address. A failed
 * request leaves RemoteRequestFailedState holding the identifier, and retryRemoteRequest reruns
 * the add from that state. scanJob and addJob keep the latest coroutines so that a new scan can
 * cancel them.
 */
package discover.evrero

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.AddEvreRoUseCase
import app.soothing3.DeviceRepository
import family.ProductDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import evrero.EvreRoIdentifier

internal class EvreRoSetupViewModel(
    private val parameters: DiscoverEvreRoParameters,
    private val addEvreRoUseCase: AddEvreRoUseCase,
    private val getAddableSoothingDevicesUseCase: DeviceRepository,
) : ViewModel() {

    /**
     * State starts as IdleState and only this view model writes it, while the UI reads the
     * read-only uiState view.
     */
    private val mutableState =
        MutableStateFlow<EvreRoSearchState>(EvreRoSearchState.IdleState)
    val uiState: StateFlow<EvreRoSearchState> = mutableState.asStateFlow()
    private var scanJob: Job? = null
    private var addJob: Job? = null

    private fun addEvreRo(identifier: EvreRoIdentifier) {
        addJob = viewModelScope.launch {
            try {
                addEvreRoUseCase.sendRequest(
                    parameters.dorraRixId,
                    identifier.macAddress,
                )

                mutableState.update { EvreRoSearchState.FoundState }
            } catch (e: Exception) {
                // catch (Exception) also catches the CancellationException of a cancelled request,
                // and ensureActive rethrows it when this coroutine was cancelled, so a cancelled
                // add never sets RemoteRequestFailedState or logs.
                ensureActive()
                mutableState.update {
                    EvreRoSearchState.RemoteRequestFailedState(
                        isRetryInProgress = false,
                        foundEvreRo = identifier,
                    )
                }

                Logger.e(e, "Failed to add Soothing Handle with identifier: $identifier")
            }
        }
    }

    fun retryRemoteRequest() {
        // Any other state, such as ScanningState or FoundState, turns the call into a logged
        // no-op.
        val currentState = mutableState.value as? EvreRoSearchState.RemoteRequestFailedState
        if (currentState == null) {
            Logger.warn("RetryRemoteRequest called when not in RemoteRequestFailed state")
            return
        }

        // isRetryInProgress becomes true while foundEvreRo is kept, and the new attempt later sets
        // FoundState or a new failed state whose flag is false again.
        mutableState.update { currentState.copy(isRetryInProgress = true) }
        addEvreRo(identifier = currentState.foundEvreRo)
    }

    fun scanForSoothingHandles() {
        mutableState.update { EvreRoSearchState.ScanningState }
        // Cancelling the previous scan and add lets only the latest call's result write the state.
        scanJob?.cancel()
        addJob?.cancel()

        scanJob = viewModelScope.launch {
            try {
                val addableSoothingDevices =
                    getAddableSoothingDevicesUseCase.findAddableDevices(ProductDetails::class)

                when {
                    addableSoothingDevices.isEmpty() -> {
                        mutableState.update { EvreRoSearchState.NotFoundState }
                    }

                    // For example, two addable devices give MultipleFoundState and nothing is
                    // added, while zero devices give NotFoundState.
                    addableSoothingDevices.size > 1 -> {
                        mutableState.update { EvreRoSearchState.MultipleFoundState }
                    }

                    else -> {
                        // Just add the one we found.
                        addEvreRo(identifier = addableSoothingDevices.single())
                        // addEvreRo launches its own coroutine and returns at once; it sets
                        // FoundState or RemoteRequestFailedState when the request finishes.
                    }
                }
            } catch (e: Exception) {
                // Same cancellation rule as in addEvreRo; any other scan error is shown as
                // NotFoundState.
                ensureActive()
                mutableState.update { EvreRoSearchState.NotFoundState }
                Logger.e(e, "Failed to scan for Soothing Handle devices")
            }
        }
    }
}
