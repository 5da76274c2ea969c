/*
 * Tracks DeviceManuallyDisconnected with the device's MAC address, then records a
 * TemporarilyDisconnect event lasting two minutes. Unlike ManualDisconnectTracker, execute does
 * not suspend, needs no product lookup, and tracks before creating the session.
 */
package app.soothing3

import analytics.events2.DeviceSetupState
import evrero.CameraEvent
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import tracking2.AnalyticsTracker
import java.time.Clock
import kotlin.time.Duration.Companion.minutes

class SceneStopTracker(
    private val clock: Clock,
    private val evreRoManager: EvreRoRepository,
    private val tracker: AnalyticsTracker,
) : TemporarilyDisconnectEvreRoUseCase {

    override fun execute(parentHandle: EvreRoIdentifier) {
        tracker.track(DeviceSetupState.DeviceManuallyDisconnected(parentHandle.macAddress))
        val createdAt = clock.instant()
        evreRoManager.createSession(
            CameraEvent.TemporarilyDisconnect(
                createdAt,
                parentHandle,
                2.minutes,
            ),
        )
    }
}
