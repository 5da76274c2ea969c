/*
 * Keeps only the nullable car description from either a SeatInfo or an SS2DongleInfo.
 */
package app.alarm

import app.commands.SS2DongleInfo
import app.commands.SeatInfo

data class ConnectableDeviceInfo internal constructor(
    val carDescription: String?,
) {
    constructor(seatInfo: SeatInfo) : this(seatInfo.carDescription)
    constructor(ss2DongleInfo: SS2DongleInfo) : this(ss2DongleInfo.carDescription)
}
