package app.player

import app.model.MotionState
import kotlin.time.Duration
import evrero.Brightness
import evrero.Volume

/**
 * Immutable player snapshot. motionState and isDraviVelOn may be null, so readers must handle
 * that.
 */
internal data class PlayerConfig(
  val durationRemaining: Duration,
  val isInfiniteTimerOn: Boolean,
  val volume: Volume,
  val brightness: Brightness,
  val isPlaying: Boolean,
  val motionState: MotionState?,
  val isSwingNightLightCardVisible: Boolean,
  val showContinuousPlayBanner: Boolean,
  val isDraviVelOn: Boolean?
)
