package sensor.mapping

import app.lighting.state.PeripheralType
import blescanner.BleDeviceScanner
import kotlinx.coroutines.flow.Flow

interface SensorCatalog {
    fun observeSensors(sensorTypes: List<SensorType>): Flow<Shadow>

    companion object {
        // Peripherals of unknown type match every sensor type; any other type is looked up by its
        // id.
        fun sensorsFor(peripheralType: PeripheralType): List<SensorType> = when (peripheralType) {
            is PeripheralType.UnknownPeripheralType -> BleDeviceScanner.allSensorTypes()
            else -> BleDeviceScanner.sensorTypesFor(peripheralType.id)
        }
    }
}
