/*
 * Backs the scene repository's DAO and family-repository interfaces with in-memory state, so tests
 * run without a database or network. Each DAO keeps its whole table in a MutableStateFlow. Every
 * write assigns a new value, so collectors of observeAllScenes or observeStateByType receive the
 * new contents. The family backend holds one state: fetchFamily returns it and addFamilyMember
 * overwrites it.
 */
package app.scenes

import app.evrero.EvreRoScene
import app.evrero.EvreRoSceneDao
import app.evrero.EvreRoState
import app.evrero.SceneState
import app.evrero.SceneStateDao
import app.family.FamilyRepository
import evrero.EvreRoSceneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** Scene and scene-state tables kept in memory, for tests of the scene repository. */
class InMemorySceneDao : EvreRoSceneDao {
    /**
     * The table is an immutable list, so writes build a new list and assign it, and collectors of
     * the flow see each change.
     */
    val rows = MutableStateFlow<List<EvreRoScene>>(emptyList())

    override suspend fun getAllScenes() = rows.value
    override fun observeAllScenes(): Flow<List<EvreRoScene>> = rows
    override suspend fun deleteAllScenes() { rows.value = emptyList() }
    override suspend fun deleteSceneById(id: EvreRoSceneId) { rows.value = rows.value.filterNot { it.id == id } }
    override suspend fun insertScene(sceneInfo: EvreRoScene) {
        // Upserts by id: a row with the same id is dropped and the new one is appended, so
        // re-inserting moves a scene to the end instead of duplicating it.
        rows.value = rows.value.filterNot { it.id == sceneInfo.id } + sceneInfo
    }
    override suspend fun getSceneById(id: EvreRoSceneId) = rows.value.firstOrNull { it.id == id }
    override suspend fun getScenePredefinedByType(type: String) =
        rows.value.firstOrNull { it.type.predefinedIdentifier == type }
    override suspend fun insertScenes(sceneInfoList: List<EvreRoScene>) = sceneInfoList.forEach { insertScene(it) }
    override suspend fun deleteScenesExcept(scenes: List<EvreRoSceneId>) {
        // Keeps only rows whose id is listed. Listed ids with no stored row are ignored, and an
        // empty list clears the table.
        rows.value = rows.value.filter { it.id in scenes }
    }
}

class InMemorySceneStateDao : SceneStateDao {
    /**
     * Holds one state per scene type. Because upsertAll uses associateBy, a later state for the
     * same type replaces an earlier one, even within one call.
     */
    val rows = MutableStateFlow<Map<SceneState.SceneType, SceneState>>(emptyMap())

    override suspend fun upsertAll(vararg states: SceneState) {
        rows.value = rows.value + states.associateBy { it.type }
    }
    override suspend fun updateScenes(type: SceneState.SceneType, scenes: SceneState.SceneHolder) {
        // Only an existing state is updated; when no state of that type is stored, the call does
        // nothing rather than creating one.
        rows.value[type]?.let { rows.value = rows.value + (type to it.copy(scenes = scenes)) }
    }
    override suspend fun deleteAll() { rows.value = emptyMap() }
    override suspend fun getStateByType(type: SceneState.SceneType) = rows.value[type]
    /**
     * Projects the whole-table flow onto one type, so it emits null while that type is absent.
     */
    override fun observeStateByType(type: SceneState.SceneType): Flow<SceneState?> = rows.map { it[type] }
}

/** A backend holding one family state. */
class InMemoryFamilyRepository(var state: EvreRoState?) : FamilyRepository {
    /**
     * Stores the given state and returns it unchanged.
     */
    override suspend fun addFamilyMember(state: EvreRoState): EvreRoState = state.also { this.state = it }
    override suspend fun fetchAvatars(): List<evrero.EvreRoScene.ImageResource> = emptyList()
    override suspend fun fetchFamily(): EvreRoState? = state
}
