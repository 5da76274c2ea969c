/*
 * Bundles a preset with its timer and optional motion and draviVel settings, and builds song-based
 * or preset-based options through two factories; a presetValue of UByte.MAX_VALUE (255) marks an
 * option with no numbered preset.
 */
package app.lighting.state

data class PlayingOption(
    val preset: PlayingOptionPreset,
    val timer: Timer,
    val motion: Motion?,
    val draviVel: DraviVel?,
) {
    /**
     * True when presetValue is 255, which ofSong always sets.
     */
    val isNoPreset: Boolean
        get() = preset.presetValue == UByte.MAX_VALUE

    val isPlayingSong: Boolean
        get() = (preset.song == PlaybackItem.NoItem &&
                preset.lights.isDefaultUniformColor())

    companion object {
        fun ofSong(
            song: PlaybackItem,
            volume: UByte,
            brightness: UByte,
            lights: Lights,
            timer: Timer,
        ) = PlayingOption(
            preset = PlayingOptionPreset(UByte.MAX_VALUE, song, volume, brightness, lights),
            timer = timer,
            motion = null,
            draviVel = null,
        )

        // Preset options carry no song and all lights off; the preset number is stored as given,
        // so passing 255 also makes isNoPreset true.
        fun ofPreset(
            preset: UByte,
            volume: UByte,
            brightness: UByte,
            timer: Timer,
        ) = PlayingOption(
            preset = PlayingOptionPreset(preset, PlaybackItem.NoItem, volume, brightness, Lights.createOff()),
            timer = timer,
            motion = null,
            draviVel = null,
        )
    }

}
