/*
 * Pushes a new description and an optional car type for one device address to the Bluetooth
 * service. The update runs inside runWhenBound with the InternalBluetoothBinder it supplies, and
 * use closes the service handle when the block ends or throws.
 */
package app.selterix.usecase

import com.pelrano.selterix.data.model.db.CarType
import app.bluetooth3.ServiceFactory
import bluetooth.binder.InternalBluetoothBinder

class ChangeCarDescriptionAndCarTypeUseCase(
    private val selteRixServiceConnectionFactory: ServiceFactory,
) {
    suspend fun changeCarDescriptionAndCarType(
        deviceAddress: String,
        carDescription: String,
        carType: CarType?,
    ) {
        selteRixServiceConnectionFactory.createService().use { binder ->
            binder.runWhenBound("ChangeCarDescriptionAndCarTypeUseCase") { bluetooth ->
                applyCarDescription(deviceAddress, carDescription, carType, bluetooth)
            }
        }
    }

    private fun applyCarDescription(
        deviceAddress: String,
        carDescription: String,
        carType: CarType?,
        bluetooth: InternalBluetoothBinder,
    ) {
        // A null carType goes to updateVehicle unchanged.
        bluetooth.updateVehicle(deviceAddress, carDescription, carType)
    }
}
