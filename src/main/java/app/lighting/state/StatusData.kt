/*
 * Holds one snapshot of device status readings as fixed-width unsigned fields plus a signed
 * temperature. Equality, hashing and text output are written out by hand over all eight
 * properties.
 */
package app.lighting.state

data class StatusData(
    val status: UByte,
    val indicators: UByte,
    val temperature: Short,
    val batteryPercent: UByte,
    val buckleTime: UShort,
    val connectedDevices: UByte,
    val autoShutOffCountDown: UShort,
    val batteryMilliVolts: UShort,
) {
    /**
     * Two snapshots are equal only when all eight fields match; the identity check returns early
     * for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusData) return false
        return status == other.status &&
                indicators == other.indicators &&
                temperature == other.temperature &&
                batteryPercent == other.batteryPercent &&
                buckleTime == other.buckleTime &&
                connectedDevices == other.connectedDevices &&
                autoShutOffCountDown == other.autoShutOffCountDown &&
                batteryMilliVolts == other.batteryMilliVolts
    }

    /**
     * Folds in each field's hash with the multiply-by-31 scheme, in the same order equals compares
     * them, so equal snapshots hash alike; with two fields a and b the result is 31 * hash(a) +
     * hash(b).
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + indicators.hashCode()
        result = 31 * result + temperature.hashCode()
        result = 31 * result + batteryPercent.hashCode()
        result = 31 * result + buckleTime.hashCode()
        result = 31 * result + connectedDevices.hashCode()
        result = 31 * result + autoShutOffCountDown.hashCode()
        result = 31 * result + batteryMilliVolts.hashCode()
        return result
    }

    /**
     * Unsigned fields print as decimal values, so a status byte of 0xFF appears as 255 rather than
     * -1, while temperature can print negative.
     */
    override fun toString(): String {
        return buildString {
            append("StatusData(")
            append("status=$status, ")
            append("indicators=$indicators, ")
            append("temperature=$temperature, ")
            append("batteryPercent=$batteryPercent, ")
            append("buckleTime=$buckleTime, ")
            append("connectedDevices=$connectedDevices, ")
            append("autoShutOffCountDown=$autoShutOffCountDown, ")
            append("batteryMilliVolts=$batteryMilliVolts")
            append(")")
        }
    }
}
