/*
 * Finds which category list holds a scene id by checking the soothing, entertaining and none lists
 * in that order. It returns the first match, and loads a later list only when the earlier ones
 * lack the id. If no list holds it, a debug log records an IllegalStateException and NONE is
 * returned.
 */
package app.scenes

import app.evrero.SceneState
import logging.Logger
import evrero.SceneCategory
import evrero.EvreRoSceneId

internal class ResolveCategory(
    private val repo: SceneRepositoryImpl,
    private val sceneId: String,
) {
    suspend fun step(): SceneCategory {
        val soothingList = repo.callLoadCategoryScenes(
            sceneType = SceneState.SceneType.CATEGORY_SOOTHING,
        )
        // Matching relies on EvreRoSceneId equality with a freshly built id. An id stored in both
        // the soothing and none lists resolves to SOOTHING.
        if (
            soothingList.contains(
                element = EvreRoSceneId(
                    id = sceneId,
                ),
            )
        ) {
            return SceneCategory.SOOTHING
        }
        val entertainingList = repo.callLoadCategoryScenes(
            sceneType = SceneState.SceneType.CATEGORY_ENTERTAINING,
        )
        if (
            entertainingList.contains(
                element = EvreRoSceneId(
                    id = sceneId,
                ),
            )
        ) {
            return SceneCategory.ENTERTAINING
        }

        val otherList = repo.callLoadCategoryScenes(
            sceneType = SceneState.SceneType.CATEGORY_NONE,
        )
        if (
            otherList.contains(
                element = EvreRoSceneId(
                    id = sceneId,
                ),
            )
        ) {
            return SceneCategory.NONE
        }

        // Should be impossible to reach this code.
        Logger.d(
            throwable = IllegalStateException(
                "Scene id '${EvreRoSceneId(id = sceneId)}' wasn't present in any of the list. Returning NONE.",
            ),
        )
        // Callers get NONE both for a real NONE entry and for an id found in no list.
        return SceneCategory.NONE
    }
}
