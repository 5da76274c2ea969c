/*
 * Keeps only a child name, taken from a SeatInfo's seatName or an SS2ClipInfo's name.
 */
package app.alarm

import app.commands.SS2ClipInfo
import app.commands.SeatInfo

data class ClipDeviceInfo internal constructor(
    val childName: String,
) {
    constructor(seatInfo: SeatInfo) : this(seatInfo.seatName)
    constructor(clipInfo: SS2ClipInfo) : this(clipInfo.name)
}
