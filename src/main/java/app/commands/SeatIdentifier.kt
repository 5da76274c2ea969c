package app.commands

data class SeatIdentifier(
    val macAddress: String,
    val serialNumber: String,
) {
    // A seat is identified by its MAC address alone; the serial number is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false for null and for any other class, including subclasses.
        if (javaClass != other?.javaClass) return false
        other as SeatIdentifier
        if (macAddress != other.macAddress) return false
        return true
    }

    /**
     * Only macAddress is hashed, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int = macAddress.hashCode()
}
