/*
 * Forwards each received scene id to onAction, wrapped as a SelectScene action.
 */
package evrero.player

import evrero.EvreRoSceneId

class PlayerTextForwarderH(
    private val onAction: (SceneAction) -> Unit,
) : (EvreRoSceneId) -> Unit {
    override fun invoke(sceneId: EvreRoSceneId) {
        onAction(SceneAction.SelectScene(sceneId))
    }
}
