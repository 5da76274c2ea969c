/*
 * Appends a scene id to the stored favorites list unless FavoriteIdMatcher finds it there already,
 * then writes the list back through the repository.
 */
package app.scenes

import app.evrero.SceneState
import evrero.EvreRoSceneId

internal class AddFavorite(
    private val repo: SceneRepositoryImpl,
    private val sceneId: String,
) {
    suspend operator fun invoke(): Boolean {
        val scenes = repo.callLoadCategoryScenes(
            sceneType = SceneState.SceneType.FAVORITES,
        ).toMutableList()

        val alreadyExists = scenes.any(
            predicate = FavoriteIdMatcher(
                sceneId = sceneId,
            ),
        )

        if (alreadyExists.not()) {
            scenes.add(
                element = EvreRoSceneId(
                    id = sceneId,
                ),
            )
        }

        repo.callReplaceCategoryScenes(
            sceneType = SceneState.SceneType.FAVORITES,
            sceneIds = scenes,
        )

        // Returns true only when the id was new, but the list is rewritten either way.
        return alreadyExists.not()
    }
}
