/*
 * Carries what adding a named device needs: name, type, MAC address, free-form JSON settings and
 * dorraRixId.
 */
package app.device2

import kotlinx.serialization.json.JsonObject

data class NamedDeviceAddInput(
    val name: String,
    val type: NamedDeviceType,
    val macAddress: String,
    val settings: JsonObject,
    val dorraRixId: String,
)
