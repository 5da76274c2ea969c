package app.evrero

import evrero.Brightness
import evrero.LightMode
import evrero.RgbColor
import evrero.SceneDuration
import evrero.Preset as EvreRoPreset
import evrero.SoundEffect
import evrero.Volume
import timber.log.Timber

fun Preset.Color.toDomainColor() = RgbColor(red, green, blue)

fun RgbColor.toDtoColor() = Preset.Color(red, green, blue)

/**
 * The light fields are tested in a fixed order and the first non-null one decides the mode. A
 * branch that finds no match yields null, which the run block below turns into OffMode; the else
 * branch throws and never reaches that fallback.
 */
private fun Preset.Light.toDomainLight(): LightMode {
    return when {
        off != null -> LightMode.OffMode
        effect != null -> {
            // Only the effect number is matched, after being cut to its low eight bits, so 300
            // would look up effect 44.
            LightMode.Effect.effects.firstOrNull {
                it.effectNumber == effect.effectNumber.toUByte()
            }
        }
        uniformColor != null -> {
            LightMode.SingleColorMode(uniformColor.color.toDomainColor())
        }
        gradient != null -> {
            LightMode.PaletteMode.findGradient(gradient.colors.map { it.toDomainColor() })
        }
        mirrored != null -> {
            LightMode.PaletteMode.findMirrored(mirrored.colors.map { it.toDomainColor() })
        }
        pattern != null -> {
            LightMode.PaletteMode.findPattern(pattern.colors.map { it.toDomainColor() })
        }
        thickPattern != null -> {
            LightMode.PaletteMode.findThickPattern(thickPattern.colors.map { it.toDomainColor() })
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

private fun Preset.Gain.toDomainGain() = Volume.fromByte(rawValue.toByte())

private fun Volume.toDtoGain() = Preset.Gain(toByte().toInt())

private fun Preset.Brightness.toDomainBrightness() = Brightness.fromValue(rawValue)

private fun Brightness.toDtoBrightness() = Preset.Brightness(value)

private fun Preset.Song.toDomainSong(): SoundEffect {
    // Off is checked before allSounds, so it resolves even if allSounds does not list it.
    if (rawValue.toUByte() == SoundEffect.Off.code) return SoundEffect.Off
    return SoundEffect.allSounds.firstOrNull { it.code == rawValue.toUByte() } ?: run {
        Timber.e(IllegalArgumentException("Unknown song: '$rawValue'. Returning Off."))
        SoundEffect.Off
    }
}

/**
 * The DTO timer is not read, and the domain preset carries no duration, so toDtoDevice takes one
 * as a parameter.
 */
fun Preset.toDomainDevice() = EvreRoPreset(
    presetId = presetNumber.toUByte(),
    soundEffect = song.toDomainSong(),
    soundVolume = gain.toDomainGain(),
    lightsEffect = light.toDomainLight(),
    lightsBrightness = brightness.toDomainBrightness(),
)

/**
 * The packed duration passes through UShort, which keeps the timer in 0..65535; for example, -1
 * becomes 65535.
 */
fun EvreRoPreset.toDtoDevice(sceneDuration: SceneDuration): Preset {
    return Preset(
        presetNumber = presetId.toInt(),
        song = Preset.Song(soundEffect.code.toInt()),
        light = lightsEffect.toDtoLight(),
        brightness = lightsBrightness.toDtoBrightness(),
        gain = soundVolume.toDtoGain(),
        timer = Preset.Timer(
            rawValue = sceneDuration.toPackedShort().toUShort().toInt()
        ),
    )
}
