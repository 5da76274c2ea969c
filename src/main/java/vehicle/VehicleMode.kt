/*
 * Pairs a device type with a vehicle type, compared by value.
 */
package vehicle

import com.pelrano.selterix.data.model.annotation.VehicleType
import com.pelrano.selterix.data.model.db.DeviceType

data class VehicleMode(
    val deviceType: DeviceType,
    val vehicleType: VehicleType
)
