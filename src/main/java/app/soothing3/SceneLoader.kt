package app.soothing3

import kotlinx.coroutines.flow.first
import scenes.ScenesRepository
import evrero.EvreRoScene

/**
 * Loads the current soothing scene.
 *
 * Reads the observed scenes from [ScenesRepository], falling back to
 * fetching them, and returns the default scene if nothing is available.
 */
class SceneLoader(
    private val scenesRepository: ScenesRepository,
) {
    /**
     * first() takes only the first emission. A null or empty observed list falls back to a fetch,
     * and an empty fetch yields the default scene.
     */
    suspend fun loadScene() =
        scenesRepository.observeScenes().first()?.firstOrNull()
            ?: scenesRepository.fetchScenes().firstOrNull()
            ?: EvreRoScene.createDefault()
}
