/*
 * Reads and writes a one-byte playback item on a GATT characteristic, converting between the
 * payload's first byte and PlaybackItem through its raw value.
 */
package app.ble.characteristic

import app.lighting.state.PlaybackItem
import syretra.readUByte
import syretra.toDataByteArray
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic

class ModeCharacteristic (
    val characteristic: ClientBleGattCharacteristic
) {
    suspend fun read(): PlaybackItem? {
        val data = characteristic.read()
        // If no byte can be read, read returns null without calling fromRaw.
        val value = data.readUByte()?.toByte() ?: return null
        return PlaybackItem.fromRaw(value.toUByte())
    }

    suspend fun write(value: PlaybackItem) {
        characteristic.write(value.rawValue.toDataByteArray())
    }
}
