// The OBD adapter's GATT characteristic UUIDs (device side), which ble.SensorDeviceManager reads. Their
// values are nowhere in these sources: these are made-up fixed UUIDs, one per name, and the device
// stand-in (stubs/server/stubs/device/StandInBle.kt) serves the same ones.
package uuid

import java.util.UUID

object NordicUuid {
    val systemIdentity: UUID = named("systemIdentity")
    val config: UUID = named("config")
    val dCharacteristic: UUID = named("dCharacteristic")

    /** The content characteristic of clip slot [index] (0..7). */
    fun content(index: Int): UUID = named("content$index")

    private fun named(name: String): UUID = UUID.nameUUIDFromBytes("obd-adapter/$name".toByteArray())
}
