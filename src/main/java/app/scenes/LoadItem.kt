/*
 * Looks up one scene by its id string through the scene DAO and returns the DAO's nullable result.
 */
package app.scenes

import app.evrero.EvreRoScene
import evrero.EvreRoSceneId

internal class LoadItem(
    private val repo: SceneRepositoryImpl,
    private val sceneId: String,
) {
    suspend operator fun invoke(): EvreRoScene? {
        return repo.getSceneDao().getSceneById(
            id = EvreRoSceneId(sceneId),
        )
    }
}
