/*
 * Flips motion for a handle. It reads the current motion state through Loader, then sends a
 * ResumeMotion or PauseMotion event stamped with the clock's current instant via createSession,
 * and records a matching analytics event. Tracking failures are logged and do not affect the
 * command.
 */
package app.soothing3

import analytics.events2.MotionEventFactory
import analytics.events2.SoothingEvent.MotionSource
import app.voice.Loader
import app.voice.Mover
import java.time.Clock
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import logging.Logger
import evrero.CameraEvent
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import tracking2.AnalyticsTracker

/**
 * Implementation of [Mover].
 *
 * Responsible for:
 * - Reading current motion state via [Loader] at call time
 * - Sending pause/resume command to the handle via [EvreRoRepository]
 * - Sending tracking event via [MotionEventFactory] and [AnalyticsTracker]
 */
class SwingMotionToggle(
    private val evreRoManager: EvreRoRepository,
    private val clock: Clock,
    private val isMotionActiveUseCase: Loader,
    private val tracker: AnalyticsTracker,
    private val swingTrackingEventBuilder: MotionEventFactory,
    ) : Mover {

    override suspend fun move(handle: EvreRoIdentifier, mode: Mover.Mode) {
        val isMoving = isMotionActiveUseCase.load(handle)
        // When resuming, the command is sent before tracking; when pausing, tracking runs first.
        if (!isMoving) {
            evreRoManager.createSession(CameraEvent.ResumeMotion(clock.instant(),handle))
            trackEvent(handle,false, mode)
        } else{
            trackEvent(handle,true, mode)
            evreRoManager.createSession(CameraEvent.PauseMotion(clock.instant(),handle))
        }
    }

    /**
     * The when is exhaustive over Mover.Mode, so adding a mode forces a mapping here.
     */
    private fun mapToMotionEvent(mode: Mover.Mode): MotionSource {
        return when(mode){
            Mover.Mode.DASHBOARD_PLAYER  -> MotionSource.DASHBOARD
            Mover.Mode.PLAYER -> MotionSource.PLAYER
        }
    }

    private suspend fun trackEvent(handle: EvreRoIdentifier, isMoving: Boolean, mode: Mover.Mode) {
        try {
            val eventSource = mapToMotionEvent(mode)
            // isMoving describes the state before the toggle, so true produces a turned-off event.
            val event = if (isMoving) {
                swingTrackingEventBuilder.createMotionTurnedOff(handle, eventSource)
            } else {
                swingTrackingEventBuilder.createMotionTurnedOn(handle, eventSource)
            }
            tracker.track(event)
        } catch (e: IllegalStateException) {
            // CancellationException extends IllegalStateException, so this rethrows if the
            // coroutine was cancelled instead of logging it.
            coroutineContext.ensureActive()
            Logger.e(e, "Failed to build swing motion toggle event for tracking")
        }
    }
}
