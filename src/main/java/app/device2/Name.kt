package app.device2

/**
 * GraphQL NamedDeviceUpdateInput: the new name of a named device.
 */
data class Name(
    val name: String,
)
