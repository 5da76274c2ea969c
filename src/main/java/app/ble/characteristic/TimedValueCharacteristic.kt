/*
 * Reads and writes a three-byte value on a GATT characteristic: a mode byte followed by a 16-bit
 * seconds count.
 */
package app.ble.characteristic

import app.lighting.state.DraviVel
import syretra.readUByte
import syretra.readUInt16
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray

class TimedValueCharacteristic(
    val characteristic: ClientBleGattCharacteristic
) {
    suspend fun read(): DraviVel? {
        val data = characteristic.read()
        val mode = data.readUByte() ?: return null
        val durationInSeconds = data.readUInt16(1) ?: return null
        return DraviVel(mode, durationInSeconds)
    }

    suspend fun write(value: DraviVel) {
        val byte0 = value.mode.toByte()
        val secAsUInt = value.secondsSinceLastDetection.toUInt()
        // The low byte is written first and the high byte second. For example, 300 seconds is
        // written as 0x2C then 0x01. Bits above the low 16 are not written.
        val byte1 = value.secondsSinceLastDetection.toByte()
        val byte2 = (secAsUInt shr 8).toByte() // shift in zeros
        characteristic.write(DataByteArray.from(byte0, byte1, byte2))
    }
}
