package sensor.mapping

import app.lighting.state.PeripheralType
import blescanner.BleDeviceScanner
import kotlinx.coroutines.flow.Flow
import no.nordicsemi.android.kotlin.ble.core.ServerDevice
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanFilter

interface SensorCatalog {
    fun observeSensors(filters: List<BleScanFilter>): Flow<List<ServerDevice>>

    companion object {
        // The soothing handle (the peripheral of unknown type) advertises under the default
        // filters.
        fun sensorsFor(peripheralType: PeripheralType): List<BleScanFilter> = when (peripheralType) {
            is PeripheralType.UnknownPeripheralType -> BleDeviceScanner.defaultFilters()
            else -> throw IllegalArgumentException("No scan filter for ${peripheralType.id}")
        }
    }
}
