/*
 * Removes one scene id from five stored lists through the repository: recent, favorites, and the
 * soothing, entertaining and none category lists.
 */
package app.scenes

import app.evrero.SceneState

internal class AddToAllLists(
    private val repo: SceneRepositoryImpl,
    private val sceneId: String,
) {
    /**
     * Each call is awaited before the next, so if one throws, the lists after it still hold the
     * id.
     */
    suspend fun step() {
        repo.callRemoveSceneFromCategory(
            sceneId = sceneId,
            sceneType = SceneState.SceneType.RECENT,
        )
        repo.callRemoveSceneFromCategory(
            sceneId = sceneId,
            sceneType = SceneState.SceneType.FAVORITES,
        )
        repo.callRemoveSceneFromCategory(
            sceneId = sceneId,
            sceneType = SceneState.SceneType.CATEGORY_SOOTHING,
        )
        repo.callRemoveSceneFromCategory(
            sceneId = sceneId,
            sceneType = SceneState.SceneType.CATEGORY_ENTERTAINING,
        )
        repo.callRemoveSceneFromCategory(
            sceneId = sceneId,
            sceneType = SceneState.SceneType.CATEGORY_NONE,
        )
    }
}
