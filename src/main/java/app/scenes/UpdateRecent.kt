/*
 * Moves a scene id to the front of the stored recent list and writes back at most five ids.
 */
package app.scenes

import app.evrero.SceneState
import kotlinx.collections.immutable.toPersistentList
import evrero.EvreRoSceneId

internal class UpdateRecent(
    private val repo: SceneRepositoryImpl,
    private val sceneId: String,
) {
    suspend operator fun invoke() {
        // Every copy of the id is removed first, so it cannot appear twice.
        val recent = repo.callLoadCategoryScenes(
            sceneType = SceneState.SceneType.RECENT,
        ).toPersistentList().removeAll(
            predicate = RecentIdMatcher(
                sceneId = sceneId,
            ),
        )

        val scene = repo.fetchSceneById(
            sceneId = sceneId,
        )

        // Move the scene to the front, keeping at most five entries.
        val newRecent = if (scene == null || scene.isNightlight) {
            // A missing or nightlight scene is only removed, not put back.
            recent
        } else {
            // With [a,b,c,d,e] and id f the result is [f,a,b,c,d], and with id c it is
            // [c,a,b,d,e].
            recent.add(
                index = 0,
                element = EvreRoSceneId(
                    id = sceneId,
                ),
            )
        }.take(
            n = 5,
        )

        repo.callReplaceCategoryScenes(
            sceneType = SceneState.SceneType.RECENT,
            sceneIds = newRecent,
        )
    }
}
