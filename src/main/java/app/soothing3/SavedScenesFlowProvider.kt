/*
 * Returns the scenes repository's observeScenes stream unchanged, unlike SavedScenesProvider,
 * which returns observeSavedScenes.
 */
package app.soothing3

import scenes.ScenesRepository
import app.voice.Starter
import kotlinx.coroutines.flow.Flow
import evrero.EvreRoScene

class SavedScenesFlowProvider(
    private val scenesRepository: ScenesRepository
) : Starter {

    override fun invoke(): Flow<List<EvreRoScene>> {
        return scenesRepository.observeScenes()
    }
}
