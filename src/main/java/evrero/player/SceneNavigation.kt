/*
 * Sealed set of navigation targets: the detail screen for one scene in a given mode, or the
 * DraviVel bottom sheet.
 */
package evrero.player

import scene.detail.SceneDetailMode
import evrero.EvreRoScene

sealed interface SceneNavigation {
    data class SceneDetail(
        val scene: EvreRoScene,
        val mode: SceneDetailMode,
    ) : SceneNavigation

    data object DraviVelBottomSheet : SceneNavigation
}
