/*
 * Reads the first scene emission for an identifier and returns true only when its draviVel flag is
 * on; a null draviVel gives false.
 */
package app.soothing3

import app.voice.Resolver
import kotlinx.coroutines.flow.first
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository

class HandleActiveChecker(
    private val evreRoManager: EvreRoRepository,
) : Resolver {

    override suspend fun resolve(identifier: EvreRoIdentifier): Boolean {
        val status = evreRoManager.observeScene(identifier).first()
        return status.state.draviVel?.isDraviVelOn == true
    }
}
