/*
 * Wraps a raw 16-bit timer value with value-based equality, so Timers holding the same rawValue
 * are equal and hash alike.
 */
package app.lighting.state

class Timer(
    val rawValue: UShort,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Timer) return false
        return rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return "Timer(rawValue=$rawValue)"
    }
}
