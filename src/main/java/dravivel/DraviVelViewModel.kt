/*
 * Turns the observed scene of one EvreRo into DraviVelBottomSheetState and forwards toggle
 * requests to a Router. The identifier comes from DraviVelParameters and is used for both
 * observing and routing. The view model never writes state itself. A toggle takes effect on screen
 * only when observeScene emits a changed scene.
 */
package dravivel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.voice.Router
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import evrero.ConnectionState
import evrero.EvreRoRepository
import evrero.isMotionActive

class DraviVelViewModel(
    private val parameters: DraviVelParameters,
    private val evreRoManager: EvreRoRepository,
    private val toggleDraviVelUseCase: Router,
) : ViewModel() {
    private val evreRo = parameters.identifier

    /**
     * An error from observeScene is logged and ends the upstream, so state keeps its last value;
     * sharing stops 5000 ms after the last collector leaves and restarts on the next one.
     */
    val state =
        flow { emitAll(evreRoManager.observeScene(evreRo)) }
            .catch { e ->
                Logger.d(e)
            }.map { state ->
                val isConnected = state.connectionState is ConnectionState.Ready
                // draviVel may be null, for example before the scene carries it.
                val sceneIntroduction = state.state.draviVel
                val isScenePlaying = isMotionActive(state.state)
                // A missing draviVel section counts as off.
                val isDraviVelOn = sceneIntroduction?.isDraviVelOn ?: false

                DraviVelBottomSheetState(
                    isConnected = isConnected,
                    isMotionActive = isScenePlaying,
                    isDraviVelOn = isDraviVelOn,
                )
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                DraviVelBottomSheetState.initialState(),
            )

    /**
     * Returns at once; routing runs in viewModelScope and is cancelled when the view model is
     * cleared.
     */
    fun toggleDraviVel() {
        viewModelScope.launch {
            try {
                toggleDraviVelUseCase.route(evreRo, Router.Destination.BOTTOM_SHEET)
            } catch (e: Exception) {
                // Rethrow cancellation instead of logging it as a failure
                ensureActive()
                // Failures are only logged, and state shows whatever the scene reports.
                Logger.e(e, "Failed to toggle cry detection")
            }
        }
    }
}
