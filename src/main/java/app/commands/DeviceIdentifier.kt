/*
 * Wraps either a seat identifier or a clip identifier, and exposes its MAC address as the shared
 * identifier string.
 */
package app.commands

sealed class DeviceIdentifier(
    open val identifier: String,
) {
    data class Ss3Clip(
        val seatIdentifier: SeatIdentifier,
    ) : DeviceIdentifier(identifier = seatIdentifier.macAddress)

    data class Ss2Clip(
        val clipIdentifier: ClipIdentifier,
    ) : DeviceIdentifier(identifier = clipIdentifier.macAddress)
}
