/*
 * Holds a preset's light choice as seven Optional fields, so each can be left Absent, sent as an
 * explicit null, or given a value.
 */
package app.device2

import com.apollographql.apollo.api.Optional

data class EvreRoPresetLightInput(
    val off: Optional<EvreRoPresetLightOffInput?>,
    val uniformColor: Optional<ColorInput?>,
    val colorPattern: Optional<ColorPattern?>,
    val thickPattern: Optional<PaletteOptionInput?>,
    val gradient: Optional<Gradient?>,
    val mirrored: Optional<Mirrored?>,
    val effect: Optional<Effect?>,
)
