/*
 * Plays a scene on a device by id, on the IO dispatcher. In order, it looks up the scene, reads
 * the device's current state, records a ChangeScene event and marks the scene played. It then
 * sends analytics and finally notifies the user-change listener. The state is read before
 * ChangeScene, so tracking can compare the old timer with the new scene's default duration to
 * detect the infinite timer being switched on or off. An unknown scene id ends launch silently,
 * and tracking failures are logged without blocking the listener call.
 */
package app.soothing3

import analytics.events2.DashboardScene
import analytics.events2.DeviceProductResolver
import analytics.events2.InfiniteTimerActivated
import analytics.events2.InfiniteTimerDeactivated
import analytics.events2.SceneSource
import app.voice.Launcher
import scenes.ScenesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import evrero.CameraEvent
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import evrero.EvreRoScene
import evrero.EvreRoState
import logging.Logger
import tracking2.AnalyticsTracker
import ui.events.EventListener
import java.time.Clock

class ScenePlayer(
    private val clock: Clock,
    private val evreRoManager: EvreRoRepository,
    private val scenesRepository: ScenesRepository,
    private val onUserChangeSceneListener: EventListener,
    private val tracker: AnalyticsTracker,
    private val soothingDeviceTrackingEventBuilder: DeviceProductResolver,
) : Launcher {

    override suspend fun launch(
        sceneId: String,
        identifier: EvreRoIdentifier,
        surface: Launcher.Surface,
    ) = withContext(Dispatchers.IO) {
        // A null from findScene returns early, so nothing is recorded, marked, tracked or sent to
        // the listener.
        val scene = scenesRepository.findScene(sceneId) ?: return@withContext
        // State before the scene change, used to detect infinite timer transitions
        val oldState = evreRoManager.observeScene(identifier).first().state
        val createdAt = clock.instant()
        evreRoManager.createSession(CameraEvent.ChangeScene(createdAt, identifier, scene))
        scenesRepository.markPlayed(sceneId)
        playScene(scene, identifier, surface, oldState)
        // This still runs when tracking failed, because playScene catches its own exceptions.
        onUserChangeSceneListener.onEvent(scene)
    }

    private suspend fun playScene(
        scene: EvreRoScene,
        identifier: EvreRoIdentifier,
        surface: Launcher.Surface,
        state: EvreRoState,
    ) {
        try {
            val event =
                soothingDeviceTrackingEventBuilder.getDeviceDetails(scene, identifier, surface.toSceneType())

            tracker.track(event)

            // This compares the old timer with the new scene's default. For example, an old
            // infinite timer followed by a scene with a finite default gives
            // wasInfiniteTimerActive true and isActive false.
            val wasInfiniteTimerActive = state.timer.duration.isInfinite
            val isActive = scene.defaultDuration.isInfinite
            trackSceneChange(identifier, wasInfiniteTimerActive, isActive)
        } catch (cause: Exception) {
            // This rethrows if the coroutine was cancelled, so cancellation is not logged as a
            // tracking failure.
            currentCoroutineContext().ensureActive()
            Logger.e(cause, "Failed to track scene played event for sceneId: $scene")
        }
    }

    /**
     * The when is exhaustive over Launcher.Surface, so each surface needs a DashboardScene
     * counterpart.
     */
    private fun Launcher.Surface.toSceneType(): DashboardScene =
        when (this) {
            Launcher.Surface.DASHBOARD_FAVORITES -> DashboardScene.DASHBOARD_FAVORITES
            Launcher.Surface.PLAYER -> DashboardScene.PLAYER
        }

    private fun trackSceneChange(
        identifier: EvreRoIdentifier,
        wasActive: Boolean,
        isActive: Boolean,
    ) {
        // Only a change is tracked. True to false sends Deactivated and false to true sends
        // Activated, while equal values send nothing.
        if (wasActive && !isActive) {
            tracker.track(InfiniteTimerDeactivated(identifier, SceneSource.SCENE))
        } else if (!wasActive && isActive) {
            tracker.track(InfiniteTimerActivated(identifier, SceneSource.SCENE))
        }
    }
}
