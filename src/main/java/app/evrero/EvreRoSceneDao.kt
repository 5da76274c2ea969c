/*
 * Reads, observes, inserts and deletes stored scenes. observeAllScenes returns a Flow of the whole
 * list, and every other call is a one-shot suspend function.
 */
package app.evrero

import evrero.EvreRoSceneId
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the `EvreRoScene` table.
 */
interface EvreRoSceneDao {
    suspend fun getAllScenes(): List<EvreRoScene>

    fun observeAllScenes(): Flow<List<EvreRoScene>>

    suspend fun deleteAllScenes()

    suspend fun deleteSceneById(id: EvreRoSceneId)

    suspend fun insertScene(sceneInfo: EvreRoScene)

    /**
     * Returns null when no stored scene has this id.
     */
    suspend fun getSceneById(id: EvreRoSceneId): EvreRoScene?

    suspend fun getScenePredefinedByType(type: String): EvreRoScene?

    suspend fun insertScenes(sceneInfoList: List<EvreRoScene>)

    suspend fun deleteScenesExcept(scenes: List<EvreRoSceneId>)
}
