/*
 * Decodes a fixed layout of at least ten bytes into a Data snapshot, one field per offset; extra
 * bytes are ignored.
 */
package melrero

import app.bits.ByteFlags
import app.extension.readShortBigEndian
import app.extension.readShortLittleEndian
import app.extension.toUnsignedInt

class SensorDataParser {
    fun parse(data: ByteArray): Data {
        // Bytes 8 and 9 are the last ones read, so shorter input is rejected.
        if (data.size < 10) {
            throw Error("Parsed packet is too small")
        }
        // Byte 0 gives working from ByteFlags.isClear(7) and a code from its low seven bits;
        // temperature is little endian hundredths, so bytes 0x34 0x08 give 2100, that is 21.00 °C.
        return Data(
            working = ByteFlags(data[0]).isClear(7),
            code = data[0].toUnsignedInt() and 0b01111111,
            indicators = ByteFlags(data[1]),
            temperatureCelsius = data.readShortLittleEndian(2).toFloat() / 100,
            battery = data[4].toUnsignedInt(),
            childIsPresentInSeconds = data.readShortBigEndian(5),
            connectedDevicesCount = data[7].toUnsignedInt(),
            communicationStatus = data.readShortBigEndian(8),
        )
    }

    data class Data(
        val working: Boolean,
        val code: Int,
        val indicators: ByteFlags,
        val temperatureCelsius: Float,
        val battery: Int,
        val childIsPresentInSeconds: Int,
        val connectedDevicesCount: Int,
        val communicationStatus: Int,
    )
}
