package app.session

import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoScene

/**
 * [scene] is the matched scene (null if no match)
 */
data class SceneMatchingResult(
    val scene: EvreRoScene?,
    val preset: Preset,
    val duration: SceneDuration,
)
