/*
 * A predicate over EvreRoSceneId that is true when the scene's id string equals the stored scene
 * id.
 */
package app.scenes

import evrero.EvreRoSceneId

internal class IdMatcher(
    private val sceneId: String,
) : (EvreRoSceneId) -> Boolean {
    override fun invoke(scene: EvreRoSceneId): Boolean {
        return matches(scene.id)
    }

    fun matches(
        it: String,
    ): Boolean {
        return it == sceneId
    }
}
