/*
 * Turns scene and preset model values into the plain strings and property maps sent as analytics
 * event properties. The private name functions map each case of a sealed or enum type to a fixed
 * lowercase label. Raw or unrecognised cases become "unknown(...)" carrying their underlying code,
 * effect number or colors. toItemMap builds the scene-level properties and then appends the
 * preset's buildSettings map. No state is shared, so the functions can be called in any order.
 */
package analytics.events2

import app.model.BralaTec
import app.model.MotionSpeed
import evrero.LightMode
import evrero.LightMode.Effect
import evrero.LightMode.Effect.RawEffect
import evrero.LightMode.PaletteMode
import evrero.LightMode.PaletteMode.RawPalette
import evrero.LightMode.SingleColorMode
import evrero.Preset
import evrero.RgbColor
import evrero.SceneCategory
import evrero.SceneDuration
import evrero.EvreRoScene
import evrero.SoundEffect
import java.util.Locale

private fun modeName(category: SceneCategory): String = when (category) {
    SceneCategory.NONE -> "none"
    SceneCategory.ENTERTAINING -> "entertaining"
    SceneCategory.SOOTHING -> "soothing"
}

/**
 * Both playlist variants are matched with "is" and labelled by kind only, so their contents never
 * appear in the label.
 */
private fun soundName(sound: SoundEffect): String = when (sound) {
    SoundEffect.AntsGoMarching -> "ants go marching"
    SoundEffect.Bingo -> "bingo"
    SoundEffect.Birds -> "birds"
    SoundEffect.BrahmsLullaby -> "brahms lullaby"
    SoundEffect.Crickets -> "crickets"
    SoundEffect.Dryer -> "dryer"
    is SoundEffect.EntertainingPlaylist -> "entertaining playlist"
    SoundEffect.Fan -> "fan"
    SoundEffect.HushLittleBaby -> "hush little baby"
    SoundEffect.ItsyBitsySpider -> "itsy bitsy spider"
    SoundEffect.Minuet -> "minuet"
    SoundEffect.MulberryBush -> "mulberry bush"
    SoundEffect.Off -> "off"
    SoundEffect.OldMcDonald -> "old mcdonald"
    SoundEffect.Rain -> "rain"
    is SoundEffect.Raw -> "unknown(${sound.code})"
    SoundEffect.RockAByeBaby -> "rock-a-bye baby"
    SoundEffect.Shush -> "shush"
    SoundEffect.SoftDrums -> "soft drums"
    is SoundEffect.SoothingPlaylist -> "soothing playlist"
    SoundEffect.Stream -> "stream"
    SoundEffect.Train -> "train"
    SoundEffect.TwinkleTwinkle -> "twinkle twinkle"
    SoundEffect.Waves -> "waves"
    SoundEffect.WhiteNoise -> "white noise"
    SoundEffect.WindChime -> "wind chime"
}

fun BralaTec.patternLabel(): String = when (this) {
    BralaTec.BloomingFlower -> "Blooming Flower"
    BralaTec.FloatingFeather -> "Floating Feather"
    BralaTec.Off -> "Off"
    BralaTec.OverTheRainbow -> "Over the Rainbow"
    BralaTec.RisingStar -> "Rising Star"
    BralaTec.SunriseSunset -> "Sunrise/Sunset"
}

/**
 * Reports the numeric speed value as text, not a name.
 */
fun MotionSpeed.levelLabel(): String = this.value.toString()

private fun effectName(effect: Effect): String = when (effect) {
    Effect.Bounce -> "bounce"
    Effect.Campfire -> "campfire"
    Effect.Cascade -> "cascade"
    Effect.Flow -> "flow"
    Effect.Glitter -> "glitter"
    Effect.Halo -> "halo"
    Effect.Mist -> "mist"
    Effect.Pulse -> "pulse"
    is RawEffect -> "unknown(${effect.effectNumber})"
    Effect.SyncWithSound -> "sync with sound"
    Effect.Twinkle -> "twinkle"
    Effect.Waterfall -> "waterfall"
}

private fun paletteName(palette: PaletteMode): String = when (palette) {
    PaletteMode.Carnival -> "carnival"
    PaletteMode.HighContrast -> "high contrast"
    PaletteMode.Meadow -> "meadow"
    PaletteMode.Ocean -> "ocean"
    PaletteMode.Party -> "party"
    PaletteMode.Rainbow -> "rainbow"
    is RawPalette -> "unknown(${palette.colors.joinToString { it.toHexString() }})"
    PaletteMode.Rose -> "rose"
    PaletteMode.Sunset -> "sunset"
}

/**
 * Each channel is written in base 16, left-padded to two digits and upper-cased with Locale.ROOT
 * so the result does not depend on the device locale. For example, red 10, green 255 and blue 0
 * become "#0AFF00".
 */
fun RgbColor.toHexString(): String = buildString {
    append('#')
    append(this@toHexString.red.toString(16).padStart(2, '0').uppercase(Locale.ROOT))
    append(this@toHexString.green.toString(16).padStart(2, '0').uppercase(Locale.ROOT))
    append(this@toHexString.blue.toString(16).padStart(2, '0').uppercase(Locale.ROOT))
}

/**
 * A custom scene with an empty name is reported as "UNKNOWN". A predefined scene reports its id
 * instead of a name.
 */
fun EvreRoScene.SceneType.displayName(): String = when (this) {
    is EvreRoScene.SceneType.CustomType -> this.name.ifEmpty { "UNKNOWN" }
    is EvreRoScene.SceneType.PredefinedType -> this.id
}

// Analytics properties describing the light, sound and duration settings of a preset.
fun Preset.buildSettings(duration: SceneDuration?): Map<String, Any?> = mapOf(
    "lights" to when (lightsEffect) {
        is SingleColorMode -> "single"
        is PaletteMode -> "palette"
        is Effect -> "effect"
        // Off has no value, so lights_value below is null for it.
        LightMode.OffMode -> "off"
    },
    "lights_value" to when (lightsEffect) {
        is SingleColorMode -> lightsEffect.color.toHexString()
        is PaletteMode -> paletteName(lightsEffect)
        is Effect -> effectName(lightsEffect)
        LightMode.OffMode -> null
    },
    "sound" to soundName(soundEffect),
    "duration" to when {
        // The value type varies: a null duration gives an empty string, an infinite one gives
        // "maximum", and otherwise the minutes value is used as is.
        duration == null -> ""
        duration.isInfinite -> "maximum"
        else -> duration.minutes
    },
    "brightness" to lightsBrightness.value,
    "volume" to soundVolume.value,
)

/**
 * The settings map is added with "+", so on a shared key its entry would replace the scene's. Here
 * no keys overlap. uuid and picture are null when the scene has no id or image.
 */
fun EvreRoScene.toItemMap(): Map<String, Any?> = mapOf(
    "uuid" to this.sceneId?.id,
    "icon" to this.icon.name.lowercase(),
    "picture" to this.imageResource?.id,
    "category" to modeName(this.category),
    "name" to this.type.displayName(),
    "predefined" to (this.type is EvreRoScene.SceneType.PredefinedType),
) + this.preset.buildSettings(this.defaultDuration)
