package app.alarm

import app.commands.ClipIdentifier
import app.commands.SeatIdentifier

/**
 * Both kinds are keyed by MAC address; a clip and a seat never compare equal, being different
 * classes.
 */
sealed class DeviceIdentifier2(
    private val identifier: String,
) {
    data class SS2ClipDeviceIdentifier(
        private val ss2ClipIdentifier: ClipIdentifier,
    ) : DeviceIdentifier2(ss2ClipIdentifier.macAddress)

    data class SS3ClipDeviceIdentifier(
        private val seatIdentifier: SeatIdentifier,
    ) : DeviceIdentifier2(seatIdentifier.macAddress)
}
