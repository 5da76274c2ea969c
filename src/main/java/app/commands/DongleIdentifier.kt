package app.commands

/**
 * An SS2 vehicle dongle (OBD receiver), known by its MAC address.
 */
data class DongleIdentifier(
    val macAddress: String,
)
