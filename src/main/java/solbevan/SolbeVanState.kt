/*
 * Holds the immutable UI snapshot the bottom sheet collects from the view model and renders; every
 * field has a default, so an empty instance means disconnected, idle and not counting down.
 */
package solbevan

import app.model.BralaTec
import app.model.MotionSpeed
import kotlin.time.Duration

data class SolbeVanState(
    val isConnected: Boolean = false,
    val isMotionActive: Boolean = false,
    val isInfiniteModeOn: Boolean = false,
    val countdownRunning: Boolean = false,
    val targetCountdownMilliseconds: Long = 0,
    val durationRemaining: Duration = Duration.ZERO,
    val motion: BralaTec = BralaTec.options.first(),
    val speed: MotionSpeed = MotionSpeed.defaultSpeed(),
    val shouldShowTimerStillRunsInfo: Boolean = false,
    val shouldShowInfiniteTimerInfo: Boolean = false,
)
