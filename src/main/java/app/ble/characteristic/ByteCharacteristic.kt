/*
 * Wraps a GATT characteristic holding one unsigned byte; read decodes the returned bytes into a
 * UByte, and write encodes one before sending.
 */
package app.ble.characteristic

import syretra.readUByte
import syretra.toDataByteArray
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic

class ByteCharacteristic(val lowLevelCharacteristic: ClientBleGattCharacteristic){
    suspend fun read(): UByte? {
        return lowLevelCharacteristic.read().readUByte()
    }

    suspend fun write(value: UByte) {
        lowLevelCharacteristic.write(value.toDataByteArray())
    }
}
