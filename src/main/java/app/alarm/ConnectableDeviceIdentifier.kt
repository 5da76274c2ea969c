/*
 * Reduces a SeatIdentifier or DongleIdentifier to its MAC address, so data-class equality compares
 * only that address.
 */
package app.alarm

import app.commands.DongleIdentifier
import app.commands.SeatIdentifier

data class ConnectableDeviceIdentifier internal constructor(
    private val macAddress: String,
) {
    constructor(seatIdentifier: SeatIdentifier) : this(seatIdentifier.macAddress)
    constructor(ss2DongleIdentifier: DongleIdentifier) : this(ss2DongleIdentifier.macAddress)
}
