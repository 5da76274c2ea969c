/*
 * Pairs a motion mode byte with a speed byte.
 */
package app.lighting.state

data class Motion(
    val mode: UByte,
    val speed: UByte,
)
