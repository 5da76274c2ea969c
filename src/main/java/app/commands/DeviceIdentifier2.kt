package app.commands

/**
 * The identifier is always the MAC address of the wrapped clip identifier.
 */
sealed class DeviceIdentifier2(
    open val identifier: String,
) {
    data class SS3Clip(
        val seatIdentifier: SeatIdentifier,
    ) : DeviceIdentifier2(identifier = seatIdentifier.macAddress)

    data class SS2Clip(
        val clipIdentifier: ClipIdentifier,
    ) : DeviceIdentifier2(identifier = clipIdentifier.macAddress)
}
