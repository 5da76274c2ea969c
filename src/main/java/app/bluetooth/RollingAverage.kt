package app.bluetooth

/** Average of the last [size] readings, e.g. RSSI samples of one device. */
class RollingAverage(private val size: Int) {
    private val values = ArrayDeque<Int>(size)

    @Synchronized
    fun add(value: Int) {
        if (values.size == size) values.removeFirst()
        values.addLast(value)
    }

    /** The integer mean of the kept readings, or [default] while there are none. */
    @Synchronized
    fun averageOr(default: Int): Int = if (values.isEmpty()) default else values.sum() / values.size

    @Synchronized
    fun reset() {
        values.clear()
    }
}
