/*
 * Decodes one packed status record from a GATT characteristic into StatusData by reading each
 * field at a fixed byte offset of a single read result.
 */
package app.ble.characteristic

import syretra.readSInt16
import syretra.readUByte
import syretra.readUInt16
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import app.lighting.state.StatusData

class RecordCharacteristic(val lowLevelCharacteristic: ClientBleGattCharacteristic) {
    suspend fun read(): StatusData? {
        val data = lowLevelCharacteristic.read()
        // Layout: 0 status, 1 flags, 2–3 signed temperature, 4 battery, 5–6 unbuckle time, 7
        // connected devices, 8–9 countdown, 10–11 millivolts; any null read returns null.
        val status = data.readUByte() ?: return null
        val flags = data.readUByte(1) ?: return null
        val temperatureValue = data.readSInt16(2) ?: return null
        val battery = data.readUByte(4) ?: return null
        val unbuckleTimeValue = data.readUInt16(5) ?: return null
        val connectedDevicesValue = data.readUByte(7) ?: return null
        val autoShutOffCountDownValue = data.readUInt16(8) ?: return null
        val batteryMVolts = data.readUInt16(10) ?: return null

        return StatusData(
            status = status,
            indicators = flags,
            temperature = temperatureValue,
            batteryPercent = battery,
            buckleTime = unbuckleTimeValue,
            connectedDevices = connectedDevicesValue,
            autoShutOffCountDown = autoShutOffCountDownValue,
            batteryMilliVolts = batteryMVolts
        )
    }
}
