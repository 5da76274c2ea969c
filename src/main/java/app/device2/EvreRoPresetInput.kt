package app.device2

/**
 * No defaults, so every preset field must be supplied explicitly.
 */
data class EvreRoPresetInput(
    val presetNumber: Int,
    val light: EvreRoPresetLightInput,
    val song: SeatId,
    val brightness: Brightness,
    val gain: Gain,
    val timer: Seat,
)
