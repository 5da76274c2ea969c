package percent

/**
 * percentOf truncates by integer division, so percentOf(2, 3) gives 66, not 67.
 */
class PercentCalculator {

    companion object {}

    // Share of part in whole as a whole-number percentage; 0 when whole is 0.
    fun percentOf(part: Long, whole: Long): Long = if (whole == 0L) 0L else part * 100L / whole
}
