package melrero

import melrero.DevicePacket.SS3CalraZoDevicePacket
import melrero.DevicePacket.UnknownDevicePacket
import app.bits.ByteFlags
import app.extension.toHexString
import app.extension.toUnsignedInt
import logging.Logger

object AdvertisementParser {
    fun parseAdvertisement(macAddress: String, rssi: Int, ad: ByteArray, scannable: Boolean): DevicePacket {
        return try {
            // List.map is eager, so every manufacturer-data structure is parsed and a malformed
            // one fails the whole packet, even if an earlier one parsed.
            splitAdStructures(ad)
                .filter { (type, _) -> type == 0xFF.toByte() } // only look at manufacturer data
                .map { (_, data) -> parseManufacturerData(macAddress, rssi, data, scannable) }
                .firstOrNull() ?: UnknownDevicePacket
        } catch (e: MalformedAdException) {
            Logger.log("Malformed ADV packet from $macAddress: ${ad.toHexString()}")
            UnknownDevicePacket
        }
    }

    /**
     * Short data makes indexing throw, and any such exception is rethrown as MalformedAdException.
     */
    private fun parseManufacturerData(macAddress: String, rssi: Int, data: ByteArray, isConnectable: Boolean): DevicePacket = try {
        if (data[0] == 0xC5.toByte() && data[1].toInt() == 4) {
            when (val productType = data[2].toUnsignedInt()) {
                4 -> {
                    // Half-degree steps from -40: raw 130 gives 25.0, and the range is -40.0 to
                    // 87.5.
                    val temperature = (data[3].toUnsignedInt().toFloat() / 2) - 40
                    val flags = ByteFlags(data[4])
                    val firmwareVersion = data[5].toUnsignedInt()
                    // Bytes 6 to 11 give a 12-character hex serial.
                    val serialNumber = data.copyOfRange(6, 12).toHexString()
                    SS3CalraZoDevicePacket(
                        macAddress, serialNumber, productType,
                        firmwareVersion, temperature, flags, isConnectable, rssi
                    )
                }
                else -> {
                    // unknown product type
                    UnknownDevicePacket
                }
            }

        } else {
            // not a supported device
            UnknownDevicePacket
        }
    } catch (e: Exception) {
        Logger.error(e, "Malformed custom manufacturer data from $macAddress: ${data.toHexString()}")
        throw MalformedAdException()
    }

    fun splitAdStructures(byteArray: ByteArray): List<Pair<Byte, ByteArray>> {
        if (byteArray.size == 0) return emptyList()
        // The length counts the type byte plus the data, not itself: [03, FF, C5, 04] gives type
        // FF with data [C5, 04].
        val adStructureLength = byteArray.first().toUnsignedInt()

        if (adStructureLength == 0) {
            // end of data. There may be 1 or more padding zeroes that we must drop and continue parsing the data after them
            return splitAdStructures(byteArray.copyOfRange(1, byteArray.size))
        }

        // Length 1 is valid and yields an empty data array.
        if (adStructureLength + 1 > byteArray.size) {
            // the sum of length octets on all AD structures should be <= than the length of the advertising data
            throw MalformedAdException()
        }
        val data = byteArray.copyOfRange(2, adStructureLength + 1)
        val remainingData = byteArray.copyOfRange(adStructureLength + 1, byteArray.size)
        // move the [type] field before the data, while the length fields gets dropped
        return listOf(Pair(byteArray[1], data)) + splitAdStructures(remainingData)
    }

    /**
     * Extends Error, so catch (e: Exception) blocks do not intercept it; parseAdvertisement
     * catches it by name.
     */
    class MalformedAdException : Error("Malformed AD data")
}
