/*
 * Maps a GATT characteristic carrying an unsigned 16-bit value to Timer: read wraps the decoded
 * number, and write sends Timer.rawValue's bytes.
 */
package app.ble.characteristic

import syretra.readUInt16
import syretra.toByteArray
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import app.lighting.state.Timer

class ShortCharacteristic(val lowLevelCharacteristic: ClientBleGattCharacteristic){
    suspend fun read(): Timer? {
        // No Timer is built when readUInt16 yields null.
        val rawValue = lowLevelCharacteristic.read().readUInt16() ?: return null
        return Timer(rawValue)
    }

    suspend fun write(timer: Timer) {
        val data = timer.rawValue.toByteArray()
        lowLevelCharacteristic.write(data)
    }
}
