/*
 * Turns a raw Bluetooth LE advertisement into a ScannedObdDevice. findManufacturerData splits the
 * bytes into length-prefixed structures and returns the payload of the first manufacturer-specific
 * one, and parse reads the region and serial from fixed offsets of that payload, returning
 * ScannedObdDevice.INVALID_DEVICE when none is found.
 */
package com.pelrano.selterix.data.parser

import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.ScannedObdDevice
import app.extension.toUnsignedInt

class AdvertisementPacketParser {

    private fun findManufacturerData(bytes: ByteArray): ByteArray {
        val advertisementByteArrays = mutableListOf<ByteArray>()

        // Each structure is a length byte followed by that many bytes (type first, then data)
        var lastByteIndex = 0
        while (lastByteIndex < bytes.size) {
            val currentByteLength = bytes[lastByteIndex].toUnsignedInt()
            if (currentByteLength == 0) break
            // A structure that would run past the end discards the whole packet, including
            // structures already collected.
            if (lastByteIndex + currentByteLength >= bytes.size) return ByteArray(0)

            // Example: bytes 02 01 06 04 FF AA BB CC give [02 01 06], then [04 FF AA BB CC]; the
            // second has type 0xFF, so AA BB CC is returned.
            advertisementByteArrays += bytes.copyOfRange(
                fromIndex = lastByteIndex,
                toIndex = lastByteIndex + currentByteLength + 1
            )
            lastByteIndex += currentByteLength + 1
        }


        advertisementByteArrays.forEach {
            if (it[1].toUnsignedInt() == MANUFACTURER_DATA_FLAG) {
                return it.copyOfRange(
                    fromIndex = BYTES_TO_SKIP_TO_DATA,
                    toIndex = it.size
                )
            }
        }

        return ByteArray(0)
    }

    fun parse(macAddress: String, byteArray: ByteArray): ScannedObdDevice {
        val manufacturerData = findManufacturerData(byteArray)

        return if (manufacturerData.isNotEmpty()) {
            // Byte 2 equal to 129 marks the US dongle; any other value, or a payload of two bytes
            // or fewer, falls back to OBD_EU.
            val deviceType = if (manufacturerData.size > 2 && manufacturerData[2].toUnsignedInt() == US_DONGLE_FLAG) {
                DeviceType.OBD_US
            } else {
                DeviceType.OBD_EU
            }
            // The serial is the single byte at offset 6, so it ranges from 0 to 255, with 0 for
            // shorter payloads.
            val serialNumber = if (manufacturerData.size > 6) manufacturerData[6].toUnsignedInt() else 0

            ScannedObdDevice(macAddress, deviceType, serialNumber)
        } else {
            ScannedObdDevice.INVALID_DEVICE
        }
    }

    companion object {
        private const val MANUFACTURER_DATA_FLAG = 255 //0x00FF
        private const val US_DONGLE_FLAG = 129
        private const val BYTES_TO_SKIP_TO_DATA = 2
    }
}
