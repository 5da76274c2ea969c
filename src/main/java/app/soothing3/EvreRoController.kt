/*
 * Runs one voice command against every soothing handle and records the outcome as an analytics
 * event. It first runs the prerequisite check, then watches the stream of handles and their states
 * for up to 30 seconds. Each handle gets one dispatch job once it reports Ready. Failures are
 * caught at two levels: inside each per-handle job, so one handle's error does not cancel the
 * others, and around the whole run. After the watch ends, a handle that was seen but never became
 * Ready makes the run also report OFFLINE.
 */
package app.soothing3

import app.prompt.PromptExecutedEvent
import app.prompt.PromptResult
import app.prompt.toPromptType
import app.voice.CommandHandler
import app.voice.Dispatcher
import app.voice.Navigator
import app.voice.Reducer
import app.voice.Stopper
import app.voice.VoiceCommand
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import evrero.ConnectionState
import evrero.NightLightState
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import tracking2.AnalyticsTracker
import kotlin.time.Duration.Companion.seconds

class EvreRoController(
    private val togglePlayingSceneOnEvreRoUseCase: Dispatcher,
    private val toggleNightLightUseCase: Navigator,
    private val getPlayerStateUseCase: Reducer,
    private val getSoothingHandlesWithStatesUseCase: Stopper,
    private val canCommunicateWithDeviceUseCase: PrerequisiteCheck,
    private val tracker: AnalyticsTracker,
) : CommandHandler {
    /**
     * A failed prerequisite records MISSING_PERMISSIONS and skips the handles entirely; any other
     * throwable from the check or the sync is logged and recorded as ERROR.
     */
    override suspend fun handleCommand(command: VoiceCommand) {
        try {
            if (!canCommunicateWithDeviceUseCase()) {
                notifyMissingPermissions(command)
                return
            }
            syncHandles(command)
        } catch (exception: Throwable) {
            // Rethrows if the caller's coroutine was cancelled, so cancellation propagates instead
            // of being logged and tracked as an error.
            currentCoroutineContext().ensureActive()
            Logger.error(exception)
            notifyError(command)
        }
    }

    private suspend fun syncHandles(command: VoiceCommand) {
        // A non-null entry marks a handle as already dispatched, so later Ready emissions for the
        // same identifier never send the command twice.
        val handleJobs = mutableMapOf<EvreRoIdentifier, Job?>()
        // Collects every identifier seen in any connection state, not only Ready ones, for the
        // offline comparison below.
        val allIdentifiers = mutableSetOf<EvreRoIdentifier>()
        supervisorScope {
            // Watches handle states for up to 30 seconds; commands are launched on the outer scope
            withTimeoutOrNull(30.seconds) {
                // flatMapLatest drops the previous list whenever a new one arrives; the collection
                // ends when the flow completes or the 30 seconds run out.
                getSoothingHandlesWithStatesUseCase()
                    .flatMapLatest { it.asFlow() }
                    .onEach { allIdentifiers.add(it.first) }
                    .filter { it.second.connectionState is ConnectionState.Ready }
                    .collect { (identifier, deviceState) ->
                        if (handleJobs[identifier] != null) return@collect
                        // Jobs belong to the supervisor scope rather than the timeout block, so
                        // the timeout does not cancel a dispatch already in progress, and one
                        // failing job leaves its siblings running.
                        handleJobs[identifier] = this@supervisorScope.launch {
                            try {
                                dispatchHandleCommand(identifier, deviceState, command)
                            } catch (exception: Throwable) {
                                currentCoroutineContext().ensureActive()
                                Logger.error(exception)
                                notifyError(command)
                            }
                        }
                    }
            }
        }
        handleJobs.forEach { (_, job) -> job?.join() }
        // Example: three handles seen and two became Ready gives sizes 2 and 3, so OFFLINE is
        // recorded once, on top of the two per-handle events.
        if (handleJobs.size != allIdentifiers.size) {
            notifyOffline(command)
        }
    }

    private fun notifyOffline(command: VoiceCommand) {
        val promptType = command.toPromptType()
        tracker.track(PromptExecutedEvent(promptType, PromptResult.OFFLINE))
    }

    private fun notifySuccess(command: VoiceCommand) {
        val promptType = command.toPromptType()
        tracker.track(PromptExecutedEvent(promptType, PromptResult.SUCCESS))
    }

    private fun notifyError(command: VoiceCommand) {
        val promptType = command.toPromptType()
        tracker.track(PromptExecutedEvent(promptType, PromptResult.ERROR))
    }

    private fun notifyMissingPermissions(command: VoiceCommand) {
        val promptType = command.toPromptType()
        tracker.track(PromptExecutedEvent(promptType, PromptResult.MISSING_PERMISSIONS))
    }

    private fun notifyNotExecuted(command: VoiceCommand) {
        val promptType = command.toPromptType()
        tracker.track(PromptExecutedEvent(promptType, PromptResult.NOT_EXECUTED))
    }

    private suspend fun dispatchHandleCommand(
        identifier: EvreRoIdentifier,
        deviceState: EvreRoDeviceState,
        command: VoiceCommand
    ) {
        // Reduces the raw device state to a NightLightState, which decides whether the command has
        // anything to change.
        val state = getPlayerStateUseCase.reduce(deviceState.state)

        // Each dispatched handle records its own SUCCESS or NOT_EXECUTED, so one command over
        // several handles produces several events.
        val isCommandExecuted = applyCommand(identifier, state, command)
        if (isCommandExecuted) {
            notifySuccess(command)
        } else {
            notifyNotExecuted(command)
        }
    }

    /**
     * The first matching branch wins, and the toggles run only when they would change the state.
     * Example: PlayLatest while a preset scene plays matches no branch and returns false.
     */
    private suspend fun applyCommand(
        identifier: EvreRoIdentifier,
        state: NightLightState,
        command: VoiceCommand
    ): Boolean = when {
        state is NightLightState.Scene && state.state.isPresetPlaying && command is VoiceCommand.StopPlaying -> {
            togglePlayingSceneOnEvreRoUseCase.dispatch(identifier, Dispatcher.Channel.GOOGLE_ASSISTANT)
            true
        }

        // Matches any state without a playing preset scene, including a NightLight state or a
        // Scene that is not playing.
        !(state is NightLightState.Scene && state.state.isPresetPlaying) && command is VoiceCommand.PlayLatest -> {
            togglePlayingSceneOnEvreRoUseCase.dispatch(identifier, Dispatcher.Channel.GOOGLE_ASSISTANT)
            true
        }

        state is NightLightState.NightLight && command is VoiceCommand.TurnOffNightLight -> {
            toggleNightLightUseCase.navigate(identifier, Navigator.Target.GOOGLE_ASSISTANT)
            true
        }

        // Any state that is not NightLight, including a playing Scene, toggles the night light on.
        state !is NightLightState.NightLight && command is VoiceCommand.TurnOnNightLight -> {
            toggleNightLightUseCase.navigate(identifier, Navigator.Target.GOOGLE_ASSISTANT)
            true
        }

        else -> false
    }
}
