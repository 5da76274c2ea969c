package app.device2

import kotlinx.serialization.json.JsonObject

/**
 * GraphQL NamedDeviceSettingsUpdateInput: the device's settings as one JSON object.
 */
data class NamedDeviceSettingsUpdateInput(
    val settings: JsonObject,
)
