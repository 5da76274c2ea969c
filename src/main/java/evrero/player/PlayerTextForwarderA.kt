/*
 * Wraps each scene id it receives in ToggleFavoriteForScene and passes it to onAction.
 */
package evrero.player

import evrero.EvreRoSceneId

class PlayerTextForwarderA(
    private val onAction: (SceneAction) -> Unit,
) : (EvreRoSceneId) -> Unit {
    override fun invoke(sceneId: EvreRoSceneId) {
        onAction(SceneAction.ToggleFavoriteForScene(sceneId))
    }
}
