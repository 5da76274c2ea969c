/*
 * Returns the scenes repository's observeSavedScenes stream unchanged each time it is invoked,
 * with no filtering or mapping.
 */
package app.soothing3

import scenes.ScenesRepository
import app.voice.Provider2
import kotlinx.coroutines.flow.Flow
import evrero.EvreRoScene

class SavedScenesProvider(
    private val scenesRepository: ScenesRepository
) : Provider2 {

    override fun invoke(): Flow<List<EvreRoScene>> {
        return scenesRepository.observeSavedScenes()
    }
}
