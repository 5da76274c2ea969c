/*
 * Bundles a preset byte with a playback item, gain, brightness and light settings.
 */
package app.lighting.state

data class PlayingOptionPreset(
    val presetValue: UByte,
    val song: PlaybackItem,
    val gain: UByte,
    val brightness: UByte,
    val lights: Lights,
)
