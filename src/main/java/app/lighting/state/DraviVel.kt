/*
 * Holds a detection mode byte and a seconds counter; mode 1 means crying.
 */
package app.lighting.state

data class DraviVel(
    val mode: UByte,
    val secondsSinceLastDetection: UShort = UShort.MAX_VALUE,
) {
    val isCrying get() = mode == 1.toUByte()

    companion object Factory2 {
        fun create(mode: UByte): DraviVel {
            return DraviVel(mode = mode)
        }
    }
}
