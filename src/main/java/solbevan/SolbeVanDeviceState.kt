package solbevan

import app.model.BralaTec
import app.model.MotionSpeed
import evrero.SceneDuration
import java.time.Instant

/**
 * Internal, unlike SolbeVanState, so this snapshot stays inside the module while the sheet
 * renders SolbeVanState.
 */
internal data class SolbeVanDeviceState(
    val motionSpeed: MotionSpeed,
    val bralaTec: BralaTec,
    val isConnected: Boolean,
    val timestamp: Instant,
    val duration: SceneDuration,
    val isMotionActive: Boolean,
    val isPresetPlaying: Boolean,
    val isInfiniteModeOn: Boolean,
)
