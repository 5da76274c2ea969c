/*
 * Records a connect event for an identifier by creating a session stamped with the injected
 * clock's instant at call time.
 */
package app.soothing3

import java.time.Clock
import evrero.CameraEvent
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository

class SoothingEventRecorder(
    private val clock: Clock,
    private val evreRoManager: EvreRoRepository,
) : ConnectToEvreRoUseCase {

    override fun execute(identifier: EvreRoIdentifier) {
        val now = clock.instant()
        evreRoManager.createSession(CameraEvent.Connect(now, identifier))
    }
}
