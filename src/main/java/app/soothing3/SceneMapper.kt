package app.soothing3

import app.lighting.state.ColorList
import app.lighting.state.Lights
import app.lighting.state.PlaybackItem
import app.lighting.state.PlayingOption
import app.session.SceneMatchingResult
import app.device.matchesHwColors
import app.device.toRgbColor
import kotlinx.collections.immutable.toPersistentList
import scenes.ScenesRepository
import evrero.Brightness
import evrero.LightMode
import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoScene
import evrero.SoundEffect
import evrero.Volume

/**
 * Maps between hardware scene representations ([Lights], [PlaybackItem],
 * device-level byte presets and volumes) and domain objects used by the
 * scene/session layer ([LightMode], [SoundEffect], [Preset],
 * [Volume], [Brightness], [PlayingOption], [SceneMatchingResult]).
 */
class SceneMapper(
    private val scenesRepository: ScenesRepository,
    private val allPalettes: List<LightMode.PaletteMode> = LightMode.PaletteMode.palettes,
    private val allEffects: List<LightMode.Effect> = LightMode.Effect.effects,
    private val allSounds: List<SoundEffect> = SoundEffect.allSounds,
) {
    /**
     * Unknown effect codes are kept as RawEffect, so the hardware byte survives a round trip.
     */
    private fun findLight(code: UByte): LightMode.Effect {
        return allEffects.firstOrNull { it.effectNumber == code }
            ?: LightMode.Effect.RawEffect(code)
    }

    /**
     * Parses a hardware lights [lights] representation into a domain [LightMode].
     * Resolves pattern/gradient/pulse/flash modes to existing palettes when possible.
     */
    private fun toLights(lights: Lights): LightMode {
        // The first true flag wins, so the order of these checks decides the mode when several
        // flags are set. Anything unrecognised becomes OffMode.
        return when {
            lights.isPatternMode() ->
                findOrCreatePattern(lights.patternOrGradient, LightMode.PaletteMode.PaletteStyle.PATTERN)
            lights.isGradientMode() ->
                findOrCreatePattern(lights.patternOrGradient, LightMode.PaletteMode.PaletteStyle.GRADIENT)
            lights.isPulseMode() ->
                findOrCreatePattern(lights.patternOrGradient, LightMode.PaletteMode.PaletteStyle.MIRRORED)
            lights.isFlashMode() ->
                findOrCreatePattern(lights.patternOrGradient, LightMode.PaletteMode.PaletteStyle.THICK_PATTERN)
            lights.isUniform() -> LightMode.SingleColorMode(lights.uniformColor.toRgbColor())
            lights.isThreeColorMode() -> findLight(lights.effect)
            lights.isOff() -> LightMode.OffMode
            else -> LightMode.OffMode
        }
    }

    /**
     * Given a list of hardware [colors] for a pattern [style], finds and returns a matching
     * palette from the curated palette collection if available.
     * If no curated palette matches is found, creates the raw representation from the hardware palette
     */
    private fun findOrCreatePattern(colors: ColorList, style: LightMode.PaletteMode.PaletteStyle): LightMode.PaletteMode {
        // A curated palette must match both style and colors. The same colors in another style
        // produce a RawPalette.
        val existing = allPalettes.firstOrNull {
            it.style == style && it.colors.matchesHwColors(colors)
        }
        if (existing != null) {
            return existing
        } else{
            val paletteColors = colors.map { it.toRgbColor() }
            return LightMode.PaletteMode.RawPalette(paletteColors.toPersistentList(), style)
        }


    }

    /**
     * Maps a hardware [item] (playlist, song, or no-item) to a domain [SoundEffect].
     */
    private fun toSound(item: PlaybackItem): SoundEffect {
        // The smart cast selects the Playlist and Song overloads below, so these calls do not
        // recurse.
        return when(item) {
            is PlaybackItem.Playlist -> toSound(item)
            is PlaybackItem.Song -> toSound(item)
            PlaybackItem.NoItem -> SoundEffect.Off
        }
    }

    /**
     * Determines whether the [PlaybackItem.Playlist] should be a soothing
     * or an entertaining playlist.
     */
    private fun toSound(playlist: PlaybackItem.Playlist): SoundEffect {
        // isSupported maps to an entertaining playlist and everything else to a soothing one. Both
        // keep rawValue.
        return if (playlist.isSupported()) {
            SoundEffect.EntertainingPlaylist(actualValue = playlist.rawValue)
        } else {
            SoundEffect.SoothingPlaylist(actualValue = playlist.rawValue)
        }
    }

    /**
     * Determines whether [PlaybackItem.Song] matches one of the known sounds
     * or becomes a [SoundEffect.Raw] song.
     */
    private fun toSound(song: PlaybackItem.Song): SoundEffect {
        // Song codes with no known sound keep their raw value as SoundEffect.Raw.
        return allSounds.firstOrNull { it.code == song.rawValue }
            ?: SoundEffect.Raw(song.rawValue)
    }

    /**
     * Returns a [Preset] by combining the given device [presetId] byte,
     * [sound], [volume], [lights] and [brightness].
     */
    fun createSetting(presetId: Byte, sound: SoundEffect, volume: Volume, lights: LightMode, brightness: Brightness): Preset {
        return Preset.create(
            presetId = presetId.toUByte(),
            soundEffect = sound,
            soundVolume = volume,
            lightsBrightness = brightness,
            lightsEffect = lights
            )
    }

    private fun matchesSetting(setting: Preset, sound:SoundEffect, lights: LightMode): Boolean {
        return setting.soundEffect == sound && setting.lightsEffect == lights
    }

    /**
     * Resolves a hardware [option] (lights mode, playback item, preset id,
     * volume, brightness, and timer) into a [SceneMatchingResult] by matching
     * against available scenes and building a new [Preset].
     */
    suspend fun resolveScene(option: PlayingOption): SceneMatchingResult {
        val lights = toLights(option.preset.lights)
        val sound = toSound(option.preset.song)
        val volume = Volume.fromByte(option.preset.gain.toByte())
        val brightness = Brightness.fromByte(option.preset.brightness.toByte())
        val timer = SceneDuration.fromPackedShort(option.timer.rawValue.toShort())
        val scenes = scenesRepository.fetchScenes()

        // Scenes are matched only on sound and lights; volume, brightness and timer are ignored. A
        // known presetId wins; otherwise the first unset preset with equal sound and lights is
        // used. scene is null if nothing matches.
        val scene = if(option.isNoPreset) {
                scenes.firstOrNull { it.preset.isUnset && matchesSetting(it.preset, sound, lights) }
            } else {
                scenes.firstOrNull { it.preset.presetId == option.preset.presetValue}
                    ?: scenes.firstOrNull { it.preset.isUnset && matchesSetting(it.preset, sound, lights) }
            }

        // setting is always rebuilt from the hardware option, even when a scene matched, and it
        // carries the option's presetId.
        return SceneMatchingResult(
            scene = scene,
            preset = createSetting(option.preset.presetValue.toByte(), sound, volume, lights, brightness),
            duration = timer,
        )
    }
}
