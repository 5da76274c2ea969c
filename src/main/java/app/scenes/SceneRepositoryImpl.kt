/*
 * Keeps scenes in a scene table and keeps per-type lists of scene ids: recent, favorites and three
 * categories. It joins them into domain EvreRoScenes that carry a favorite status and a category.
 * The observers recombine whenever the scenes or a list change. Edits go through the internal call
 * methods, which other helpers in this package also use with this repository.
 * clearNightLightScenes sends the local snapshot through addFamilyMember and stores the reply.
 * applyNightLightScenes stores whatever fetchFamily returns. store replaces the scene table and
 * every list row together.
 */
package app.scenes

import app.evrero.EvreRoSceneDao
import app.evrero.SceneState
import app.evrero.SceneStateDao
import app.evrero.toDomainDevice
import app.evrero.toDtoDevice
import app.family.FamilyRepository
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import evrero.SceneCategory
import evrero.SceneDuration
import evrero.SceneIconItem
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import scenes.ScenesRepository
import app.evrero.EvreRoScene as SceneEntity
import app.evrero.EvreRoState as SceneStateSnapshot

/**
 * Scenes live in the scene table; the recent, favorite and category lists are rows of scene ids in
 * the scene state table. The backend keeps the same state for the whole family.
 */
class SceneRepositoryImpl(
    private val sceneDao: EvreRoSceneDao,
    private val stateDao: SceneStateDao,
    private val remote: FamilyRepository,
) : ScenesRepository {

    internal fun getSceneDao(): EvreRoSceneDao = sceneDao

    internal fun getStateDao(): SceneStateDao = stateDao

    /**
     * A missing row or holder reads as an empty list.
     */
    internal suspend fun callLoadCategoryScenes(sceneType: SceneState.SceneType): List<EvreRoSceneId> =
        stateDao.getStateByType(sceneType)?.scenes?.scenes ?: emptyList()

    /**
     * The row's lastSyncAt is carried over, so a local edit leaves the sync stamp as it was.
     */
    internal suspend fun callReplaceCategoryScenes(sceneType: SceneState.SceneType, sceneIds: List<EvreRoSceneId>) {
        val lastSyncAt = stateDao.getStateByType(sceneType)?.lastSyncAt
        stateDao.upsertAll(SceneState(sceneType, SceneState.SceneHolder(sceneIds), lastSyncAt))
    }

    /**
     * The row is written only when at least one id was taken out.
     */
    internal suspend fun callRemoveSceneFromCategory(sceneId: String, sceneType: SceneState.SceneType) {
        val ids = callLoadCategoryScenes(sceneType)
        val kept = ids.filterNot(IdMatcher(sceneId))
        if (kept.size != ids.size) callReplaceCategoryScenes(sceneType, kept)
    }

    /** Puts the scene in the list of its category and takes it out of the other category lists. */
    internal suspend fun callAddSceneToCategory(sceneId: String, category: SceneCategory, sceneType: SceneState.SceneType) {
        // Appends the id only to the list that matches the scene's own category, and only if it is
        // absent. Any other list has it removed. For example, SOOTHING on CATEGORY_ENTERTAINING
        // removes the id from the entertaining list.
        if (sceneType == category.toSceneType()) {
            val ids = callLoadCategoryScenes(sceneType)
            if (ids.none(CategoryIdMatcher(sceneId))) {
                callReplaceCategoryScenes(sceneType, ids + EvreRoSceneId(sceneId))
            }
        } else {
            callRemoveSceneFromCategory(sceneId, sceneType)
        }
    }

    internal suspend fun fetchSceneById(sceneId: String): EvreRoScene? {
        // This returns null when no stored scene has that id.
        val entity = LoadItem(this, sceneId)() ?: return null
        return entity.toDomain(
            favorites = LoadFavorites(this)(),
            category = ResolveCategory(this, sceneId).step(),
        )
    }

    /**
     * combine emits once all four flows have emitted, and again on any change. A missing state row
     * counts as an empty list.
     */
    private fun observeDomainScenes(): Flow<List<EvreRoScene>> = combine(
        sceneDao.observeAllScenes(),
        stateDao.observeStateByType(SceneState.SceneType.FAVORITES),
        stateDao.observeStateByType(SceneState.SceneType.CATEGORY_SOOTHING),
        stateDao.observeStateByType(SceneState.SceneType.CATEGORY_ENTERTAINING),
    ) { entities, favorites, soothing, entertaining ->
        entities.toDomain(favorites.ids(), soothing.ids(), entertaining.ids())
    }

    /**
     * This re-emits whenever any scene changes or the given list's row changes.
     */
    private fun observeList(sceneType: SceneState.SceneType): Flow<List<EvreRoScene>> = combine(
        observeDomainScenes(),
        stateDao.observeStateByType(sceneType),
    ) { scenes, state -> FilterScenes().apply(scenes.toPersistentList(), state) }

    override fun observeScenes(): Flow<List<EvreRoScene>> = observeDomainScenes()

    /**
     * Both this method and scenesFlowTwo observe the FAVORITES list.
     */
    override fun observeSavedScenes(): Flow<List<EvreRoScene>> = observeList(SceneState.SceneType.FAVORITES)

    override fun scenesFlowOne(): Flow<List<EvreRoScene>> = observeList(SceneState.SceneType.RECENT)

    override fun scenesFlowTwo(): Flow<List<EvreRoScene>> = observeList(SceneState.SceneType.FAVORITES)

    override fun scenesFlowThree(): Flow<List<EvreRoScene>> = observeList(SceneState.SceneType.CATEGORY_SOOTHING)

    override fun scenesFlowFour(): Flow<List<EvreRoScene>> = observeList(SceneState.SceneType.CATEGORY_ENTERTAINING)

    override fun scenesFlowFive(): Flow<List<EvreRoScene>> = observeList(SceneState.SceneType.CATEGORY_NONE)

    /**
     * This is a one-shot read using the same category and favorite rules as the observers.
     */
    override suspend fun fetchScenes(): List<EvreRoScene> = sceneDao.getAllScenes().toDomain(
        callLoadCategoryScenes(SceneState.SceneType.FAVORITES),
        callLoadCategoryScenes(SceneState.SceneType.CATEGORY_SOOTHING),
        callLoadCategoryScenes(SceneState.SceneType.CATEGORY_ENTERTAINING),
    )

    override suspend fun loadScenes(): List<EvreRoScene.ImageResource> = remote.fetchAvatars()

    override suspend fun fetchScene(sceneId: EvreRoSceneId): EvreRoScene? = fetchSceneById(sceneId.id)

    override suspend fun findScene(sceneId: String): EvreRoScene? = fetchSceneById(sceneId)

    /**
     * This returns the first scene with isNightlight set, or a new default scene when there is
     * none.
     */
    override suspend fun currentScene(): EvreRoScene =
        fetchScenes().firstOrNull { it.isNightlight } ?: EvreRoScene.createDefault()

    override suspend fun refreshScenes() {
        PreloadData(this).launch()
    }

    override suspend fun clearNightLightScenes() {
        val scenes = sceneDao.getAllScenes()
        // Only the FAVORITES row supplies lastSyncAt for the whole snapshot.
        val local = SceneStateSnapshot(
            scenes = scenes,
            favorites = callLoadCategoryScenes(SceneState.SceneType.FAVORITES),
            categorySoothing = callLoadCategoryScenes(SceneState.SceneType.CATEGORY_SOOTHING),
            categoryEntertaining = callLoadCategoryScenes(SceneState.SceneType.CATEGORY_ENTERTAINING),
            categoryNone = callLoadCategoryScenes(SceneState.SceneType.CATEGORY_NONE),
            lastSyncAt = stateDao.getStateByType(SceneState.SceneType.FAVORITES)?.lastSyncAt,
        )
        // The remote's answer replaces the local scenes and lists.
        store(remote.addFamilyMember(local))
    }

    override suspend fun applyNightLightScenes() {
        remote.fetchFamily()?.let { store(it) }
    }

    /** Keeps the recently played list, minus scenes the new state no longer has. */
    private suspend fun store(state: SceneStateSnapshot) {
        // The scenes are inserted first and all others deleted, so the table ends up holding
        // exactly the snapshot's scenes.
        val ids = state.scenes.map { it.id }
        sceneDao.insertScenes(state.scenes)
        sceneDao.deleteScenesExcept(ids)
        // Recent ids are kept only where the scene still exists; for example, recent [s1, s2, s3]
        // against scenes s1 and s3 becomes [s1, s3].
        val recent = callLoadCategoryScenes(SceneState.SceneType.RECENT).filter { it in ids }
        // All five rows take the snapshot's lastSyncAt.
        stateDao.upsertAll(
            SceneState(SceneState.SceneType.RECENT, SceneState.SceneHolder(recent), state.lastSyncAt),
            SceneState(SceneState.SceneType.FAVORITES, SceneState.SceneHolder(state.favorites), state.lastSyncAt),
            SceneState(SceneState.SceneType.CATEGORY_SOOTHING, SceneState.SceneHolder(state.categorySoothing), state.lastSyncAt),
            SceneState(SceneState.SceneType.CATEGORY_ENTERTAINING, SceneState.SceneHolder(state.categoryEntertaining), state.lastSyncAt),
            SceneState(SceneState.SceneType.CATEGORY_NONE, SceneState.SceneHolder(state.categoryNone), state.lastSyncAt),
        )
    }

    override suspend fun markPlayed(sceneId: String) {
        UpdateRecent(this, sceneId)()
    }

    override suspend fun isFavorite(sceneId: String): Boolean =
        LoadFavorites(this)().any(FavoriteIdMatcher(sceneId))

    override suspend fun toggleFavorite(sceneId: String): Boolean {
        // When AddFavorite reports true the scene is now a favorite; otherwise it is removed from
        // favorites and false is returned.
        if (AddFavorite(this, sceneId)()) return true
        callRemoveSceneFromCategory(sceneId, SceneState.SceneType.FAVORITES)
        return false
    }

    override suspend fun delete(scene: EvreRoScene) {
        // A scene without an id is ignored.
        val sceneId = scene.sceneId ?: return
        AddToAllLists(this, sceneId.id).step()
        sceneDao.deleteSceneById(sceneId)
    }

    override suspend fun reorder(sceneListType: SceneState.SceneType, list: List<EvreRoScene>) {
        // Scenes without an id are dropped from the stored order.
        callReplaceCategoryScenes(sceneListType, list.mapNotNull { it.sceneId })
    }

    override suspend fun saveScene(scene: EvreRoScene) {
        // A null id throws IllegalArgumentException before anything is written.
        val sceneId = requireNotNull(scene.sceneId) { "A scene is saved under its id." }
        sceneDao.insertScene(scene.toEntity(sceneId))
        when (scene.favoriteStatus) {
            EvreRoScene.FavoriteStatus.FAVORITE -> AddFavorite(this, sceneId.id)()
            EvreRoScene.FavoriteStatus.NOT_FAVORITE -> callRemoveSceneFromCategory(sceneId.id, SceneState.SceneType.FAVORITES)
            // NOT_AVAILABLE leaves the favorites list as it is.
            EvreRoScene.FavoriteStatus.NOT_AVAILABLE -> Unit
        }
    }

    override suspend fun updateCategory(sceneId: EvreRoSceneId, category: SceneCategory) {
        AddToCategories(this, sceneId.id, category).step()
    }

    private fun SceneState?.ids(): List<EvreRoSceneId> = this?.scenes?.scenes ?: emptyList()

    /**
     * The soothing list is checked before the entertaining one, so an id in both counts as
     * SOOTHING.
     */
    private fun List<SceneEntity>.toDomain(
        favorites: List<EvreRoSceneId>,
        soothing: List<EvreRoSceneId>,
        entertaining: List<EvreRoSceneId>,
    ): List<EvreRoScene> = map { entity ->
        val category = when (entity.id) {
            in soothing -> SceneCategory.SOOTHING
            in entertaining -> SceneCategory.ENTERTAINING
            else -> SceneCategory.NONE
        }
        entity.toDomain(favorites, category)
    }

    private fun SceneEntity.toDomain(favorites: List<EvreRoSceneId>, category: SceneCategory): EvreRoScene {
        // A predefined type with no identifier gets an empty identifier.
        val sceneType = if (type.type == SceneEntity.SceneType.SceneTypeKind.PREDEFINED) {
            EvreRoScene.SceneType.PredefinedType(type.predefinedIdentifier.orEmpty())
        } else {
            EvreRoScene.SceneType.CustomType(type.customName)
        }
        val favoriteStatus = when {
            // The nightlight scene is always NOT_AVAILABLE, even if its id is in favorites.
            sceneType == NIGHTLIGHT -> EvreRoScene.FavoriteStatus.NOT_AVAILABLE
            id in favorites -> EvreRoScene.FavoriteStatus.FAVORITE
            else -> EvreRoScene.FavoriteStatus.NOT_FAVORITE
        }
        // An unknown iconId falls back to the first available icon. The default duration is
        // decoded from the preset timer's raw value as a Short.
        return EvreRoScene(
            sceneId = id,
            type = sceneType,
            preset = preset.toDomainDevice(),
            icon = SceneIconItem.entries.firstOrNull { it.name == iconId } ?: SceneIconItem.availableIcons().first(),
            imageResource = imageResource?.let {
                EvreRoScene.ImageResource(it.id, it.url152, it.url304, it.url350, it.url456, it.url700)
            },
            favoriteStatus = favoriteStatus,
            category = category,
            lastSyncAt = lastSyncAt,
            defaultDuration = SceneDuration.fromPackedShort(preset.timer.rawValue.toShort()),
        )
    }

    /**
     * A scene type that is neither predefined nor custom is stored as custom with an empty name.
     */
    private fun EvreRoScene.toEntity(id: EvreRoSceneId) = SceneEntity(
        id = id,
        imageResource = imageResource?.let {
            SceneEntity.ImageResource(it.id, it.url152, it.url304, it.url350, it.url456, it.url700)
        },
        iconId = icon.name,
        preset = preset.toDtoDevice(defaultDuration),
        type = when (val sceneType = type) {
            is EvreRoScene.SceneType.PredefinedType -> SceneEntity.SceneType.createPredefined(sceneType.id)
            is EvreRoScene.SceneType.CustomType -> SceneEntity.SceneType.createCustom(sceneType.name)
            else -> SceneEntity.SceneType.createCustom("")
        },
        lastSyncAt = lastSyncAt,
    )

    /**
     * Maps each category to its list row; NONE has its own CATEGORY_NONE row.
     */
    private fun SceneCategory.toSceneType(): SceneState.SceneType = when (this) {
        SceneCategory.SOOTHING -> SceneState.SceneType.CATEGORY_SOOTHING
        SceneCategory.ENTERTAINING -> SceneState.SceneType.CATEGORY_ENTERTAINING
        SceneCategory.NONE -> SceneState.SceneType.CATEGORY_NONE
    }

    private companion object {
        val NIGHTLIGHT = EvreRoScene.SceneType.PredefinedType("NIGHTLIGHT")
    }
}
