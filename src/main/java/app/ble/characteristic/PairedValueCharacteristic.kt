/*
 * Reads and writes a two-byte motion value on a GATT characteristic, with mode in byte 0 and speed
 * in byte 1.
 */
package app.ble.characteristic

import app.lighting.state.Motion
import syretra.readUByte
import syretra.readUInt8
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray

class PairedValueCharacteristic (
    val characteristic: ClientBleGattCharacteristic
){
    suspend fun read(): Motion? {
        val data = characteristic.read()
        val mode = data.readUByte() ?: return null
        // If either byte cannot be read, read returns null instead of building a partial Motion.
        val speed = data.readUInt8(1) ?: return null
        return Motion(mode, speed)
    }

    suspend fun write(motion: Motion) {
        characteristic.write(DataByteArray.from(motion.mode.toByte(), motion.speed.toByte()))
    }
}
