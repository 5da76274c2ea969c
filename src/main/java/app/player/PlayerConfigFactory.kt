/*
 * Builds a PlayerConfig from a Preset plus the current playback state. Volume and brightness come
 * from the preset. The scene duration's seconds become a Duration, and its isInfinite flag sets
 * isInfiniteTimerOn. The other arguments pass through unchanged.
 */
package app.player

import app.model.MotionState
import kotlin.time.Duration.Companion.seconds
import evrero.Preset
import evrero.SceneDuration

internal fun Preset.create(
  isPlaying: Boolean,
  durationRemaining: SceneDuration,
  motionState: MotionState?,
  isSwingNightLightCardVisible: Boolean,
  showContinuousPlayBanner: Boolean,
  isDraviVelOn: Boolean?
) = PlayerConfig(
  durationRemaining = durationRemaining.valueSeconds.seconds,
  isInfiniteTimerOn = durationRemaining.isInfinite,
  volume = soundVolume,
  brightness = lightsBrightness,
  isPlaying = isPlaying,
  motionState = motionState,
  isSwingNightLightCardVisible = isSwingNightLightCardVisible,
  showContinuousPlayBanner = showContinuousPlayBanner,
  isDraviVelOn = isDraviVelOn
)
