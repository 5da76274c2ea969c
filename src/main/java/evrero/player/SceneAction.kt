/*
 * Models scene player actions as one sealed type: actions without data are data objects, while
 * those carrying a scene id, volume, brightness or new list order are data classes compared by
 * value.
 */
package evrero.player

import app.player.SceneListType
import evrero.Brightness
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import evrero.Volume

/**
 * Because the interface is sealed, a when over it with no else branch must name every action, so
 * adding an action breaks such whens until they handle it.
 */
sealed interface SceneAction {
    data object TogglePlayPause : SceneAction

    data object ToggleInfiniteTimer : SceneAction

    data object IncreaseTimer : SceneAction

    data object DecreaseTimer : SceneAction

    data object ToggleNightLight : SceneAction

    data object ToggleMotion : SceneAction

    data object ExpandToolbarMenu : SceneAction

    data object DismissToolbarMenu : SceneAction

    data object ToggleDraviVel : SceneAction

    data object OpenDraviVelBottomSheet : SceneAction

    data object OpenSolbeVan : SceneAction

    data object EditScene : SceneAction

    data object OpenCreateNewScene : SceneAction

    data object HideContinuousPlayInfo : SceneAction

    data object HideTimerStillRunsInfo : SceneAction

    data class SelectScene(
        val id: EvreRoSceneId,
    ) : SceneAction

    data object GoBack : SceneAction

    data class ChangeVolume(
        val volume: Volume,
    ) : SceneAction

    data class ChangeBrightness(
        val brightness: Brightness,
    ) : SceneAction

    data class ToggleFavoriteForScene(
        val id: EvreRoSceneId,
    ) : SceneAction

    /**
     * Carries the complete new order for the given list type, not a single moved item.
     */
    data class ReorderSceneList(
        val listType: SceneListType,
        val newList: List<EvreRoScene>,
    ) : SceneAction
}
