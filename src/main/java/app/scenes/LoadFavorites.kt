/*
 * Returns the scene ids of the stored favorites state, or an empty list when the state or its list
 * is null.
 */
package app.scenes

import app.evrero.SceneState
import evrero.EvreRoSceneId

internal class LoadFavorites(
    private val repo: SceneRepositoryImpl,
) {
    suspend operator fun invoke(): List<EvreRoSceneId> {
        return repo.getStateDao().getStateByType(
            type = SceneState.SceneType.FAVORITES,
        )?.scenes?.scenes ?: emptyList()
    }
}
