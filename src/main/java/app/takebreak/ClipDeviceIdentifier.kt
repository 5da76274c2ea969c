/*
 * Wraps either a clip identifier or a seat identifier as one device identifier, passing the
 * wrapped value's macAddress to the shared base property.
 */
package app.takebreak

import app.commands.ClipIdentifier
import app.commands.SeatIdentifier

sealed class ClipDeviceIdentifier(private val deviceIdentifier: String) {
    data class SS2ClipDeviceIdentifier(
        private val ss2ClipIdentifier: ClipIdentifier
    ) : ClipDeviceIdentifier(ss2ClipIdentifier.macAddress)

    data class SS3ClipDeviceIdentifier(private val seatIdentifier: SeatIdentifier) :
        ClipDeviceIdentifier(seatIdentifier.macAddress)
}
