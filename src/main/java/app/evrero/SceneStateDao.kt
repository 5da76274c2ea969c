package app.evrero

import app.evrero.SceneState.SceneHolder
import app.evrero.SceneState.SceneType
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the `EvreRoSceneState` table: one row of scene ids per [SceneType].
 */
interface SceneStateDao {
    suspend fun upsertAll(vararg states: SceneState)

    suspend fun updateScenes(type: SceneType, scenes: SceneHolder)

    suspend fun deleteAll()

    suspend fun getStateByType(type: SceneType): SceneState?

    fun observeStateByType(type: SceneType): Flow<SceneState?>
}
