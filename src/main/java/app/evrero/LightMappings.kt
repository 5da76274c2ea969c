package app.evrero

import evrero.Brightness
import evrero.LightMode
import evrero.RgbColor
import evrero.SceneDuration
import evrero.EvreRoPreset
import evrero.SoundEffect
import evrero.Volume
import timber.log.Timber

fun Preset.Color2.toDomainColor() = RgbColor(red, green, blue)

fun RgbColor.toDtoColor() = Preset.Color2(red, green, blue)

private fun Preset.Light.toDomainLight(): LightMode {
    // Fields are checked in this order and the first non-null one wins, so off outranks effect,
    // effect outranks uniformColor, and so on.
    return when {
        off != null -> LightMode.OffMode
        effect != null -> {
            // An effect number that matches no default gives null here, which reaches the run
            // block below and becomes OffMode.
            LightMode.Effect.DEFAULTS.firstOrNull {
                // toUByte keeps only the low 8 bits, so 257 matches effect number 1.
                it.effectNumber == effect.effectNumber.toUByte()
            }
        }
        uniformColor != null -> {
            LightMode.SingleColorMode(uniformColor.color.toDomainColor())
        }
        gradient != null -> {
            LightMode.PaletteMode.findGradientPalette(gradient.colors.map { it.toDomainColor() })
        }
        mirrored != null -> {
            LightMode.PaletteMode.findMirroredPalette(mirrored.colors.map { it.toDomainColor() })
        }
        pattern != null -> {
            LightMode.PaletteMode.findPatternPalette(pattern.colors.map { it.toDomainColor() })
        }
        thickPattern != null -> {
            LightMode.PaletteMode.findThickPatternPalette(thickPattern.colors.map { it.toDomainColor() })
        }
        else -> throw IllegalStateException("Unknown configuration of lights: '$this'.")
    } ?: run {
        Timber.e(IllegalArgumentException("Unable to match any light for '$this'. Returning Off."))
        LightMode.OffMode
    }
}

private fun LightMode.toDtoLight(): Preset.Light {
    return when (this) {
        LightMode.OffMode -> Preset.Light(off = Preset.Light.Off)
        is LightMode.Effect -> Preset.Light(
            effect = Preset.Light.Effect(
                effectNumber.toInt(),
                speed.toInt(),
            )
        )
        is LightMode.PaletteMode -> {
            when (style) {
                LightMode.PaletteMode.PaletteStyle.PATTERN -> Preset.Light(pattern = Preset.Light.Pattern(colors.map { it.toDtoColor() }))
                LightMode.PaletteMode.PaletteStyle.GRADIENT -> Preset.Light(gradient = Preset.Light.Gradient(colors.map { it.toDtoColor() }))
                LightMode.PaletteMode.PaletteStyle.MIRRORED -> Preset.Light(mirrored = Preset.Light.Mirrored(colors.map { it.toDtoColor() }))
                LightMode.PaletteMode.PaletteStyle.THICK_PATTERN -> Preset.Light(thickPattern = Preset.Light.ThickPattern(colors.map { it.toDtoColor() }))
            }
        }
        is LightMode.SingleColorMode -> Preset.Light(uniformColor = Preset.Light.UniformColor(color.toDtoColor()))
    }
}

/**
 * The raw value is truncated to 8 bits before validation, so 300 becomes 44.
 */
private fun Preset.Gain.toDomainGain() = Volume.buildValidVolume(rawValue.toUByte())

private fun Volume.toDtoGain() = Preset.Gain(soundVolume.toInt())

private fun Preset.Brightness.toDomainBrightness() = Brightness.buildValidBrightness(rawValue)

private fun Brightness.toDtoBrightness() = Preset.Brightness(value)

private fun Preset.Song.toDomainSong(): SoundEffect {
    // Unknown song codes are logged and mapped to Off rather than thrown.
    if (rawValue.toUByte() == SoundEffect.Off.code) return SoundEffect.Off
    return SoundEffect.ALL.firstOrNull { it.code == rawValue.toUByte() } ?: run {
        Timber.e(IllegalArgumentException("Unknown song: '$rawValue'. Returning Off."))
        SoundEffect.Off
    }
}

fun Preset.toDomainDevice() = EvreRoPreset(
    presetId = presetNumber.toUByte(),
    soundEffect = song.toDomainSong(),
    soundVolume = gain.toDomainGain(),
    lightsEffect = light.toDomainLight(),
    lightsBrightness = brightness.toDomainBrightness(),
)

fun EvreRoPreset.toDtoDevice(sceneDuration: SceneDuration): Preset {
    return Preset(
        presetNumber = presetId.toInt(),
        song = Preset.Song(soundEffect.code.toInt()),
        light = lightsEffect.toDtoLight(),
        brightness = lightsBrightness.toDtoBrightness(),
        gain = soundVolume.toDtoGain(),
        timer = Preset.Timer(
            setting = sceneDuration.toPackedShort().toUShort().toInt()
        ),
    )
}
