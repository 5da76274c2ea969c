package scenes

import app.evrero.SceneState
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import evrero.SceneCategory
import kotlinx.coroutines.flow.Flow

/**
 * The soothing scenes of the family, with their favorite, recent and category lists.
 */
interface ScenesRepository {
    /** Every stored scene, in storage order. */
    fun observeScenes(): Flow<List<EvreRoScene>>

    /** The favorite scenes, in the favorites order. */
    fun observeSavedScenes(): Flow<List<EvreRoScene>>

    /** Recently played scenes, most recent first. */
    fun scenesFlowOne(): Flow<List<EvreRoScene>>

    /** Favorite scenes. */
    fun scenesFlowTwo(): Flow<List<EvreRoScene>>

    /** Scenes of the soothing category. */
    fun scenesFlowThree(): Flow<List<EvreRoScene>>

    /** Scenes of the entertaining category. */
    fun scenesFlowFour(): Flow<List<EvreRoScene>>

    /** Scenes without a category. */
    fun scenesFlowFive(): Flow<List<EvreRoScene>>

    suspend fun fetchScenes(): List<EvreRoScene>

    /** The predefined images a scene can show. */
    suspend fun loadScenes(): List<EvreRoScene.ImageResource>

    suspend fun fetchScene(sceneId: EvreRoSceneId): EvreRoScene?

    suspend fun findScene(sceneId: String): EvreRoScene?

    /** The family's night-light scene (the predefined NIGHTLIGHT one), else a new default scene. */
    suspend fun currentScene(): EvreRoScene

    /** Clears the local scenes and lists, as after a family change. */
    suspend fun refreshScenes()

    /** Sends the local scenes and lists to the backend and stores the answer. */
    suspend fun clearNightLightScenes()

    /** Replaces the local scenes and lists with the backend's. */
    suspend fun applyNightLightScenes()

    /** Moves the scene to the front of the recently played list. */
    suspend fun markPlayed(sceneId: String)

    suspend fun isFavorite(sceneId: String): Boolean

    /** Adds the scene to the favorites when it is not one yet, else removes it; returns the new state. */
    suspend fun toggleFavorite(sceneId: String): Boolean

    suspend fun delete(scene: EvreRoScene)

    suspend fun reorder(sceneListType: SceneState.SceneType, list: List<EvreRoScene>)

    suspend fun saveScene(scene: EvreRoScene)

    suspend fun updateCategory(sceneId: EvreRoSceneId, category: SceneCategory)
}
