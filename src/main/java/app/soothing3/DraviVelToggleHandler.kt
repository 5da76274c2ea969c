/*
 * Toggles the DraviVel setting for the device named by parentHandle and returns whether the toggle
 * happened. It reads the current value, refuses the change while motion is active unless the
 * setting is already on, records a ChangeDraviVel event with the inverted value, and tracks an on
 * or off analytics event tagged with the calling surface. Turning the setting on also sets the
 * first-toggled-on flag, but only while that flag still reads false.
 */
package app.soothing3

import analytics.events2.SoothingEvent
import app.voice.Loader
import app.voice.Resolver
import app.voice.Router
import evrero.CameraEvent
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import tracking2.AnalyticsTracker
import java.time.Clock

class DraviVelToggleHandler(
    private val evreRoManager: EvreRoRepository,
    private val clock: Clock,
    isDraviVelOnUseCase: Resolver,
    isMotionActiveUseCase: Loader,
    wasDraviVelEverToggledOnUseCase: WasDraviVelEverToggledOnUseCase,
    setFirstDraviVelToggledOnUseCase: SetFirstDraviVelToggledOnUseCase,
    private val tracker: AnalyticsTracker,
) : Router {

    private val isDraviVelOn = isDraviVelOnUseCase
    private val isMotionActive = isMotionActiveUseCase
    private val wasDraviVelEverToggledOn = wasDraviVelEverToggledOnUseCase
    private val setFirstDraviVelToggledOn = setFirstDraviVelToggledOnUseCase

    override suspend fun route(parentHandle: EvreRoIdentifier, source: Router.Destination): Boolean {
        val isOn = isDraviVelOn.resolve(parentHandle)
        // Turning off is never blocked. For example, with motion active and isOn false, canToggle
        // is false and route returns false without recording or tracking anything.
        val canToggle = !isMotionActive.load(parentHandle) || isOn
        if (!canToggle) return false

        val createdAt = clock.instant()
        // The event carries the new value !isOn, not the current one.
        evreRoManager.createSession(CameraEvent.ChangeDraviVel(createdAt, parentHandle, !isOn))
        trackDraviVelToggle(parentHandle, !isOn, source)
        // Only a switch from off to on can set the flag, so a turn-off never touches it.
        if (!wasDraviVelEverToggledOn() && !isOn) {
            setFirstDraviVelToggledOn()
        }
        return true
    }

    private fun trackDraviVelToggle(
        parentHandle: EvreRoIdentifier,
        isOn: Boolean,
        source: Router.Destination,
    ) {
        // The when is exhaustive over Router.Destination, so a new destination value must be
        // mapped here before this compiles.
        val trackingSource =
            when (source) {
                Router.Destination.DASHBOARD -> SoothingEvent.Source.DASHBOARD
                Router.Destination.BOTTOM_SHEET -> SoothingEvent.Source.BOTTOM_SHEET
                Router.Destination.PLAYER -> SoothingEvent.Source.PLAYER
            }
        if (isOn) {
            tracker.track(SoothingEvent.DraviVelOn(parentHandle, trackingSource))
        } else {
            tracker.track(SoothingEvent.DraviVelOff(parentHandle, trackingSource))
        }
    }
}
