/*
 * Key for seatStates that joins a MAC address with a device type, so an SS3 seat and an SS2 clip
 * stay distinct; each secondary constructor fixes the type for its source identifier.
 */
package temperature.trend

import app.commands.ClipIdentifier as SS2ClipIdentifier
import app.commands.SeatIdentifier
import config.DeviceType2 as DeviceType

internal data class ClipIdentifier(
    val macAddress: String,
    val deviceType: DeviceType,
) {
    constructor(
        seatIdentifier: SeatIdentifier
    ) : this(
        macAddress = seatIdentifier.macAddress,
        deviceType = DeviceType.SS3_DEVICE_TYPE
    )

    constructor(
        ss2ClipIdentifier: SS2ClipIdentifier
    ) : this(
        macAddress = ss2ClipIdentifier.macAddress,
        deviceType = DeviceType.SS2_DEVICE_TYPE
    )
}
