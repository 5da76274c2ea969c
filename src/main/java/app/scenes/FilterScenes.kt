/*
 * Orders scenes by the ids stored in a SceneState and drops nightlight scenes.
 */
package app.scenes

import app.evrero.SceneState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import evrero.EvreRoScene

internal class FilterScenes {
    suspend fun apply(
        scenes: PersistentList<EvreRoScene>,
        repo: SceneState?,
    ): PersistentList<EvreRoScene> {
        // A null state gives an empty list. Ids with no non-nightlight match are skipped, and the
        // first match found for each id is kept.
        return (repo?.scenes?.scenes ?: emptyList()).mapNotNull {
            scenes.find { scene ->
                scene.isNightlight.not() && (scene.sceneId == it)
            }
        }.toPersistentList()
    }
}
