/*
 * Holds a private GATT characteristic and defines no reads or writes on it.
 */
package app.ble.characteristic

import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic

class ControlCharacteristic(
    private val characteristic: ClientBleGattCharacteristic
)
