/*
 * Lists the user intents the sheet's content can emit, each mapped to one view-model call.
 */
package solbevan

import app.model.BralaTec
import app.model.MotionSpeed

/**
 * Being sealed lets the sheet's when cover every subtype without an else branch.
 */
sealed interface SolbeVanAction {
    data class ChangeMotion(val bralaTec: BralaTec) : SolbeVanAction
    data class ChangeMotionSpeed(val motionSpeed: MotionSpeed) : SolbeVanAction
    data object RemoveFiveMinutes : SolbeVanAction
    data object AddFiveMinutes : SolbeVanAction
    data object TogglePlaying : SolbeVanAction
    data object SwitchTimerMode : SolbeVanAction
    data object HideTimerStillRunsInfo : SolbeVanAction
    data object HideContinuousPlayInfo : SolbeVanAction
}
