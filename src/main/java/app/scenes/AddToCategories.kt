/*
 * Passes one scene id and its category to the repository once for each of the three category
 * lists: soothing, entertaining and none.
 */
package app.scenes

import app.evrero.SceneState
import evrero.SceneCategory

internal class AddToCategories(
    private val repo: SceneRepositoryImpl,
    private val sceneId: String,
    private val category: SceneCategory,
) {
    /**
     * The three awaited calls share sceneId and category, differ only in sceneType, and run in
     * this fixed order.
     */
    suspend fun step() {
        repo.callAddSceneToCategory(
            sceneId = sceneId,
            category = category,
            sceneType = SceneState.SceneType.CATEGORY_SOOTHING,
        )
        repo.callAddSceneToCategory(
            sceneId = sceneId,
            category = category,
            sceneType = SceneState.SceneType.CATEGORY_ENTERTAINING,
        )
        repo.callAddSceneToCategory(
            sceneId = sceneId,
            category = category,
            sceneType = SceneState.SceneType.CATEGORY_NONE,
        )
    }
}
