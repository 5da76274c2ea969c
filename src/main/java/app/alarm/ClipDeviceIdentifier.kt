/*
 * Holds a MAC address taken from either a ClipIdentifier or a SeatIdentifier, so both clip
 * variants share one sealed identifier type.
 */
package app.alarm

import app.commands.ClipIdentifier
import app.commands.SeatIdentifier

sealed class ClipDeviceIdentifier(
    private val identifier: String,
) {
    data class Ss2DeviceIdentifier(
        private val ss2ClipIdentifier: ClipIdentifier,
    ) : ClipDeviceIdentifier(ss2ClipIdentifier.macAddress)

    data class Ss3DeviceIdentifier(
        private val seatIdentifier: SeatIdentifier,
    ) : ClipDeviceIdentifier(seatIdentifier.macAddress)
}
