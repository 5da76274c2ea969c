/*
 * Reads the first scene emission for an identifier and returns true only when a preset is playing
 * and the matched scene is a nightlight. No matched scene gives false.
 */
package app.soothing3

import app.voice.Fetcher
import kotlinx.coroutines.flow.first
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository

class HandleSceneChecker(
    private val evreRoManager: EvreRoRepository,
) : Fetcher {

    override suspend fun fetch(identifier: EvreRoIdentifier): Boolean {
        val state = evreRoManager.observeScene(identifier).first()
        return state.state.isPresetPlaying && state.state.matchedScene?.isNightlight == true
    }
}
