/*
 * Presets count as the same when id, lights effect and sound effect all match.
 */
package app.device

import evrero.Preset

internal fun Preset.isSamePreset(preset: Preset): Boolean =
    presetId == preset.presetId
        && lightsEffect == preset.lightsEffect
        && soundEffect == preset.soundEffect
