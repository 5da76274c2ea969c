/*
 * Reads the night light flag once and sends the device a command through createSession: pause when
 * the light is on, or change to the repository's current scene when it is off. It then reports the
 * toggle to the analytics tracker. The same flag picks both the command and the payload builder,
 * so the two always agree. Tracking runs only after the command, and a tracking failure is logged
 * without undoing the command or reaching the caller.
 */
package app.soothing3

import analytics.events2.DashboardScene
import analytics.events2.DeviceProductResolver
import logging.Logger
import scenes.ScenesRepository
import evrero.CameraEvent
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import app.voice.Fetcher
import app.voice.Navigator
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import tracking2.AnalyticsTracker
import java.time.Clock

/**
 * Toggles the night light of a soothing device: pauses the scene when the night light is on,
 * otherwise starts the current scene, then tracks the toggle event.
 */
class NightLightToggleTracker(
    private val clock: Clock,
    private val evreRoManager: EvreRoRepository,
    private val isNightLightOnUseCase: Fetcher,
    private val scenesRepository: ScenesRepository,
    private val tracker: AnalyticsTracker,
    private val soothingDeviceTrackingEventBuilder: DeviceProductResolver,
) : Navigator {

    override suspend fun navigate(
        identifier: EvreRoIdentifier,
        target: Navigator.Target,
    ) {
        // Read only once; later changes to the light state during this call do not affect which
        // branch is taken.
        val isNightLightOn = isNightLightOnUseCase.fetch(identifier)

        if (isNightLightOn) {
            evreRoManager.createSession(CameraEvent.PauseScene(clock.instant(), identifier))
        } else {
            val instant = clock.instant()
            val scene = scenesRepository.currentScene()
            evreRoManager.createSession(CameraEvent.ChangeScene(instant, identifier, scene))
        }

        // Reached only if createSession returned normally; an exception there propagates and
        // nothing is tracked.
        trackToggle(identifier, target, isNightLightOn)
    }

    /**
     * An exhaustive when expression, so a new Target value will not compile until it is mapped to
     * a DashboardScene here.
     */
    private fun Navigator.Target.toDeviceScene() = when (this) {
        Navigator.Target.DASHBOARD_PLAYER -> DashboardScene.DASHBOARD_PLAYER
        Navigator.Target.GOOGLE_ASSISTANT -> DashboardScene.GOOGLE_ASSISTANT
        Navigator.Target.PLAYER -> DashboardScene.PLAYER
    }

    private suspend fun trackToggle(
        identifier: EvreRoIdentifier,
        target: Navigator.Target,
        isNightLightOn: Boolean,
    ) {
        try {
            // The flag is the state before the toggle: on selects getDeviceInfo, off selects
            // getDeviceSettings.
            val eventPayload = if (isNightLightOn) {
                soothingDeviceTrackingEventBuilder.getDeviceInfo(identifier, target.toDeviceScene())
            } else {
                soothingDeviceTrackingEventBuilder.getDeviceSettings(identifier, target.toDeviceScene())
            }
            tracker.track(eventPayload)
        } catch (e: Exception) {
            // If the coroutine was cancelled, this rethrows the cancellation so the broad catch
            // does not swallow it; other failures are only logged.
            currentCoroutineContext().ensureActive()
            Logger.e(e, "Failed to track night light toggled event")
        }
    }
}
