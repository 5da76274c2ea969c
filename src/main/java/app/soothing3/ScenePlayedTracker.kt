/*
 * Takes one snapshot of the device state and reduces it to a NightLightState, which picks the
 * path. Off starts the scene held by the state. Scene pauses or resumes. NightLight pauses or
 * resumes for PLAYER, but starts mostRecentScene for the other channels. Each path sends its
 * command through createSession before any tracking. Tracking sends a scene payload, then an
 * infinite-timer activated or deactivated event when the snapshot's timer and the new scene's
 * duration differ in being infinite. Tracking failures are logged and swallowed unless the
 * coroutine is cancelled.
 */
package app.soothing3

import analytics.events2.DashboardScene
import analytics.events2.DeviceProductResolver
import analytics.events2.InfiniteTimerActivated
import analytics.events2.InfiniteTimerDeactivated
import analytics.events2.SceneSource
import logging.Logger
import evrero.CameraEvent
import evrero.NightLightState
import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import evrero.EvreRoScene
import evrero.EvreRoState
import app.voice.Dispatcher
import app.voice.Reducer
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import tracking2.AnalyticsTracker
import java.time.Clock

/**
 * Handles a play request for a soothing device: updates its state according to the
 * current player state and tracks the scene played event.
 */
class ScenePlayedTracker(
    private val getPlayerStateUseCase: Reducer,
    private val evreRoManager: EvreRoRepository,
    private val clock: Clock,
    private val tracker: AnalyticsTracker,
    private val soothingDeviceTrackingEventBuilder: DeviceProductResolver,
) : Dispatcher {

    override suspend fun dispatch(
        identifier: EvreRoIdentifier,
        channel: Dispatcher.Channel,
    ) {
        // first() suspends until the flow emits, then stops collecting. This one snapshot feeds
        // the reducer and is also passed on as previousState for the timer comparison.
        val currentState = evreRoManager.observeScene(identifier).first().state
        val playerState = getPlayerStateUseCase.reduce(currentState)

        when (playerState) {
            is NightLightState.Off -> onSceneStarted(identifier, playerState.scene, channel, currentState)

            is NightLightState.NightLight -> when (channel) {
                // From the in-app player, night light mode is toggled like a playing scene.
                // Dashboard and assistant requests instead start the most recent scene.
                Dispatcher.Channel.PLAYER -> handlePlayerState(identifier, playerState, channel, currentState)
                Dispatcher.Channel.DASHBOARD_PLAYER, Dispatcher.Channel.GOOGLE_ASSISTANT -> {
                    onSceneStarted(identifier, playerState.mostRecentScene, channel, currentState)
                }
            }

            is NightLightState.Scene -> handlePlayerState(identifier, playerState, channel, currentState)
        }
    }

    private fun Dispatcher.Channel.toDeviceScene() = when (this) {
        Dispatcher.Channel.PLAYER -> DashboardScene.PLAYER
        Dispatcher.Channel.DASHBOARD_PLAYER -> DashboardScene.DASHBOARD_PLAYER
        Dispatcher.Channel.GOOGLE_ASSISTANT -> DashboardScene.GOOGLE_ASSISTANT
    }

    private suspend fun handlePlayerState(
        identifier: EvreRoIdentifier,
        playerState: NightLightState,
        channel: Dispatcher.Channel,
        previousState: EvreRoState,
    ) {
        // A playing preset is paused, and any other state is resumed. Pausing produces no tracking
        // at all.
        val event = if (playerState.state.isPresetPlaying) {
            CameraEvent.PauseScene(clock.instant(), identifier)
        } else {
            CameraEvent.ResumeScene(clock.instant(), identifier)
        }
        evreRoManager.createSession(event)

        // Only resuming counts as a scene being played
        if (event is CameraEvent.ResumeScene) {
            // When the preset matches no known scene, the event falls back to a preset-based
            // payload. That payload uses the player state's scene default duration.
            val scene = playerState.state.matchedScene
            if (scene != null) {
                trackScenePlayed(identifier, scene, channel, previousState)
            } else {
                trackUnknownScenePlayed(
                    identifier,
                    playerState.state.preset,
                    channel,
                    playerState.scene.defaultDuration,
                    previousState,
                )
            }
        }
    }

    private suspend fun onSceneStarted(
        identifier: EvreRoIdentifier,
        scene: EvreRoScene,
        channel: Dispatcher.Channel,
        previousState: EvreRoState,
    ) {
        // Unlike handlePlayerState, this path always tracks, because starting a scene always
        // counts as playing it.
        val instant = clock.instant()
        evreRoManager.createSession(CameraEvent.ChangeScene(instant, identifier, scene))
        trackScenePlayed(identifier, scene, channel, previousState)
    }

    private suspend fun trackScenePlayed(
        identifier: EvreRoIdentifier,
        scene: EvreRoScene,
        channel: Dispatcher.Channel,
        previousState: EvreRoState,
    ) {
        try {
            val eventPayload = soothingDeviceTrackingEventBuilder.getDeviceDetails(
                scene = scene,
                identifier = identifier,
                source = channel.toDeviceScene(),
            )
            tracker.track(eventPayload)
            // Inside the try, so the timer event is sent only if the scene event was tracked
            // without throwing. The comparison uses the snapshot taken before the command, not the
            // state after it.
            trackSceneChange(identifier, previousState.timer.duration.isInfinite, scene.defaultDuration.isInfinite)
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            Logger.e(e, "Failed to track scene played event")
        }
    }

    private suspend fun trackUnknownScenePlayed(
        identifier: EvreRoIdentifier,
        preset: Preset,
        channel: Dispatcher.Channel,
        duration: SceneDuration,
        previousState: EvreRoState,
    ) {
        try {
            // Same flow as trackScenePlayed, but the payload is built from the raw preset and an
            // explicit duration instead of a scene.
            val eventPayload = soothingDeviceTrackingEventBuilder.getFullDeviceInfo(
                preset = preset,
                identifier = identifier,
                source = channel.toDeviceScene(),
                duration = duration,
            )
            tracker.track(eventPayload)
            trackSceneChange(identifier, previousState.timer.duration.isInfinite, duration.isInfinite)
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled; otherwise the failure is logged and
            // playback is unaffected.
            currentCoroutineContext().ensureActive()
            Logger.e(e, "Failed to track unknown scene played event")
        }
    }

    /**
     * Compares only whether each duration is infinite. Infinite to finite sends Deactivated,
     * finite to infinite sends Activated, and an unchanged flag sends nothing. This is not
     * suspending, and any exception from track reaches the caller's catch.
     */
    private fun trackSceneChange(
        identifier: EvreRoIdentifier,
        previousSceneHasInfiniteDuration: Boolean,
        hasNewSceneInfiniteDuration: Boolean,
    ) {
        if (previousSceneHasInfiniteDuration && !hasNewSceneInfiniteDuration) {
            tracker.track(InfiniteTimerDeactivated(identifier, SceneSource.SCENE))
        } else if (!previousSceneHasInfiniteDuration && hasNewSceneInfiniteDuration) {
            tracker.track(InfiniteTimerActivated(identifier, SceneSource.SCENE))
        }
    }
}
