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
        // filters; a home product sets its kind's bit in the first byte of its manufacturer data.
        fun sensorsFor(peripheralType: PeripheralType): List<BleScanFilter> = when (peripheralType) {
            is PeripheralType.UnknownPeripheralType -> BleDeviceScanner.defaultFilters()
            is PeripheralType.Alert -> BleDeviceScanner.filtersFor(0x01)
            is PeripheralType.Base -> BleDeviceScanner.filtersFor(0x02)
            is PeripheralType.CatalogItem -> BleDeviceScanner.filtersFor(0x04)
            is PeripheralType.Summary -> BleDeviceScanner.filtersFor(0x08)
        }
    }
}
