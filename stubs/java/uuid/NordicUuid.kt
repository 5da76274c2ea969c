// Stand-in for the OBD adapter's GATT characteristic UUIDs (device side): ble.SensorDeviceManager reads
// them, but their values are nowhere in these sources. Fixed synthetic UUIDs, one per name, which the
// device stand-in (stubs/server/stubs/device/StandInBle.kt) can serve.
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
