/*
 * Builds the list of active chest clips from one OBD data frame. Eight seat slots are read side by
 * side: slot i takes its status bits from systemSummary[i], its temperature from systemSummary[i +
 * 8] and its MAC from chestClipsData[i - 1]. Previous clip states, keyed by MAC, carry the buckle
 * start time across frames, and registeredChestClips decides which clips are flagged as
 * registered.
 */
package com.pelrano.selterix.data.parser

import app.bluetooth.ObdData
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice
import app.extension.toHexStringReversed
import app.extension.toUnsignedInt
import logging.Logger
import java.time.Clock

class ChestClipsObdParser(private val clock: Clock) {

    /**
     * Splits a hex string into pairs joined by colons, e.g. a1b2c3d4e5f6 becomes
     * a1:b2:c3:d4:e5:f6.
     */
    private fun String.toMacFormat() = chunked(2).joinToString(":")

    fun parse(
        chestClips: Map<String, CalraZo>,
        obdData: ObdData,
        obdDevice: SensorDevice,
        registeredChestClips: Set<CalraZo>,
    ): List<CalraZo> {
        val parsedChestClips = mutableListOf<CalraZo>()

        val registeredMacAddresses = registeredChestClips.map { it.ownMac }

        // The highest indices read are systemSummary[16] and chestClipsData[7], hence these sizes;
        // each chestClipsData entry must also hold at least seven bytes.
        if (obdData.systemSummary.size > 16 && obdData.chestClipsData.size > 7) {
            for (index in 1..8) {
                val bitmaskSystemStatus = obdData.systemSummary[index].toUnsignedInt()
                val temperatureHigherByte = obdData.systemSummary[index + SEAT_TEMPERATURE_BYTE_OFFSET].toUnsignedInt()
                // The MAC comes from the entry's first six bytes and must be formatted like the
                // ownMac values and chestClips keys, or the lookups below miss.
                val sourceMacAddress = obdData.chestClipsData[index - 1]
                    .copyOfRange(fromIndex = 0, toIndex = 6).toHexStringReversed().toMacFormat()
                val calraZoBatteryLevel = if (obdData.chestClipsData[index - 1].size > 13) {
                    obdData.chestClipsData[index - 1][13]
                } else 0
                val seatSensorError = obdData.chestClipsData[index - 1][6].toUnsignedInt()

                // Example: status 0x81 gives active and buckled without low battery.
                val isLowBattery = (bitmaskSystemStatus and SEAT_LOW_BATTERY) == SEAT_LOW_BATTERY
                val isSeatBuckled = (bitmaskSystemStatus and SEAT_BUCKLED) == SEAT_BUCKLED
                val isActive = (bitmaskSystemStatus and SEAT_ACTIVE) == SEAT_ACTIVE
                // Integer arithmetic: a byte of 130 gives 130 / 2 - 40 = 25, and a byte of 0 gives
                // -40.
                val temperatureValue = (temperatureHigherByte / 2) - SEAT_TEMPERATURE_OFFSET
                val isCalraZoRegistered = registeredMacAddresses.contains(sourceMacAddress)


                val defaultModifiedTimestamp = chestClips[sourceMacAddress]?.buckledFromMillis
                // A buckled clip keeps the start time from its previous state and takes the
                // clock's current time only when none or 0 was stored; unbuckling resets it to
                // null, so the next buckle gets a fresh timestamp.
                val modifiedTimestamp = if (isSeatBuckled) {
                    if (defaultModifiedTimestamp == null || defaultModifiedTimestamp == 0L)
                        clock.millis()
                    else defaultModifiedTimestamp
                } else null

                // Inactive slots are skipped, so the list holds at most eight clips.
                if (isActive) {
                    parsedChestClips += CalraZo(
                        isBuckled = isSeatBuckled,
                        temperature = temperatureValue,
                        buckledFromMillis = modifiedTimestamp,
                        isLowBattery = isLowBattery,
                        ownMac = sourceMacAddress,
                        deviceMac = obdDevice.macAddress,
                    ).apply { isRegistered = isCalraZoRegistered }
                }
            }
        } else {
            Logger.w("systemSummary size: ${obdData.systemSummary.size}; chestClipsData size: ${obdData.chestClipsData.size}")
            return emptyList()
        }

        return parsedChestClips
    }

    private companion object {
        @Deprecated("Leaving here right now for reference, for this to start working 'obdDevice-v0.96' support is needed for ~two years")
        const val SEAT_TEMPERATURE_BYTE_OFFSET = 8

        @Deprecated("Leaving here right now for reference, for this to start working 'obdDevice-v0.96' support is needed for ~two years")
        const val SEAT_TEMPERATURE_OFFSET = 40

        @Deprecated("Leaving here right now for reference, for this to start working 'obdDevice-v0.96' support is needed for ~two years")
        const val SEAT_BUCKLED = 0b10000000

        @Deprecated("Leaving here right now for reference, for this to start working 'obdDevice-v0.96' support is needed for ~two years")
        const val SEAT_LOW_BATTERY = 0b01000000

        @Deprecated("Leaving here right now for reference, for this to start working 'obdDevice-v0.96' support is needed for ~two years")
        const val SEAT_ACTIVE = 0b00000001
    }
}
