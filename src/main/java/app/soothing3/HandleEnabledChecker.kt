/*
 * Reads the first scene emission for an identifier and returns true only when its motion state
 * exists, is active and has motion enabled; a null motion state gives false.
 */
package app.soothing3

import app.voice.Loader
import kotlinx.coroutines.flow.first
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository

class HandleEnabledChecker(
    private val evreRoManager: EvreRoRepository,
) : Loader {

    override suspend fun load(identifier: EvreRoIdentifier): Boolean {
        val state = evreRoManager.observeScene(identifier).first()
        val motionState = state.state.motionState
        return (motionState?.active == true && motionState.motionEnabled)
    }
}
