/*
 * Groups everything one preset holds: its number, light choice, song, brightness, gain and timer,
 * each required.
 */
package app.device2

import input.SoothingHandleNumberInput
import input.SoothingHandleRawValueInput

data class EvreRoPresetInput(
    val presetNumber: Int,
    val light: EvreRoPresetLightInput,
    val song: SoothingHandleNumberInput,
    val brightness: Brightness,
    val gain: Gain,
    val timer: SoothingHandleRawValueInput,
)
