/*
 * Models one parsed advertisement: a decoded sensor packet, or the singleton UnknownDevicePacket
 * for unsupported or malformed data.
 */
package melrero

import app.bits.ByteFlags

sealed class DevicePacket {
    data class SS3CalraZoDevicePacket(
        override val macAddress: String,
        override val serialNumber: String,
        val productType: Int, // 4 for SS3
        val firmwareVersion: Int,
        val temperatureCelsius: Float,
        val indicators: ByteFlags,
        val connectable: Boolean,
        override val rssi: Int
    ) : DevicePacket(), DevicePacketInfo

    object UnknownDevicePacket : DevicePacket()

    /**
     * Lets callers read identity and signal fields without knowing the concrete packet type.
     */
    interface DevicePacketInfo {
        val macAddress: String
        val rssi: Int
        val serialNumber: String
    }
}
