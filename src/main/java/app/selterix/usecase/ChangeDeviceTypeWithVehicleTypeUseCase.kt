/*
 * Registers a device address with a device type and a vehicle type through the Bluetooth service,
 * and fails when the service refuses. The call runs inside runWhenBound, and use closes the
 * service handle even when the registration throws.
 */
package app.selterix.usecase

import com.pelrano.selterix.data.model.aildwrapper.DeviceTypeWrapper
import com.pelrano.selterix.data.model.annotation.VehicleType
import com.pelrano.selterix.data.model.db.DeviceType
import app.bluetooth3.ServiceFactory
import bluetooth.binder.InternalBluetoothBinder

class ChangeDeviceTypeWithVehicleTypeUseCase(
    private val selteRixServiceConnectionFactory: ServiceFactory,
) {
    suspend fun changeDeviceType(
        deviceAddress: String,
        deviceType: DeviceType,
        vehicleType: VehicleType,
    ) {
        selteRixServiceConnectionFactory.createService().use { binder ->
            binder.runWhenBound("Change device type and vehicle type for OBD in ChangeDeviceTypeWithVehicleTypeUseCase") { bluetooth ->
                applyDeviceType(deviceAddress, deviceType, vehicleType, bluetooth)
            }
        }
    }

    private fun applyDeviceType(
        deviceAddress: String,
        deviceType: DeviceType,
        vehicleType: VehicleType,
        bluetooth: InternalBluetoothBinder,
    ) {
        val wrappedDeviceType = DeviceTypeWrapper(deviceType)
        // The vehicle type is sent as its raw value and the device type as a DeviceTypeWrapper;
        // only the Boolean result decides the outcome.
        when (bluetooth.registerDevice(deviceAddress, wrappedDeviceType, vehicleType.value)) {
            // A false result throws IllegalStateException through error(), which leaves the bound
            // block while use still closes the handle.
            false -> error("Couldn't set vehicle type")
            true -> Unit
        }
    }
}
