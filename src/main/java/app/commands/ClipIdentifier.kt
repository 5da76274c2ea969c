package app.commands

/**
 * An SS2 chest clip, known by its MAC address.
 */
data class ClipIdentifier(
    val macAddress: String,
)
