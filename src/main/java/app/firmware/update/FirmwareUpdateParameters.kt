/*
 * Bundles the firmware to install, the target MAC address and the device type.
 */
package app.firmware.update

import com.pelrano.selterix.data.model.db.DeviceType
import app.product4.ProductFirmware

data class FirmwareUpdateParameters(
    val firmware: ProductFirmware,
    val macAddress: String,
    val deviceType: DeviceType
)
