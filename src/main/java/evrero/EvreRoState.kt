package evrero

import app.model.DraviVel
import app.model.MotionState

/**
 * Immutable snapshot of the soothing handle state: matched scene, preset, motion state, cry
 * detection, timer and whether the preset is playing.
 */
data class EvreRoState(
  val matchedScene: EvreRoScene?,

  val preset: Preset,

  val motionState: MotionState?,

  val draviVel: DraviVel?,

  val timer: SoothingTimer,

  val isPresetPlaying: Boolean,
) {
  /**
   * createDefault starts with no matched scene, motion state or cry detection, and with playback
   * stopped; preset and timer come from their own create() factories.
   */
  companion object {
    /**
     * Factory function to create a default [EvreRoState].
     *
     * Use this when no custom state is needed.
     */
    fun createDefault(): EvreRoState =
      EvreRoState(
        matchedScene = null,
        preset = Preset.create(),
        motionState = null,
        draviVel = null,
        timer = SoothingTimer.createDefault(),
        isPresetPlaying = false,
      )
  }
}
