/*
 * Each run asks the scenes repository to refresh its scenes.
 */
package app.soothing3

import scenes.ScenesRepository
import app.voice.Step

class SceneRefresher(
    private val scenesRepository: ScenesRepository
) : Step {

    override suspend fun run() {
        scenesRepository.refreshScenes()
    }
}
