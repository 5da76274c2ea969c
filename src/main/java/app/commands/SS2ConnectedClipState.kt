/*
 * Snapshot of one clip's status flags, temperature and device type.
 */
package app.commands

data class SS2ConnectedClipState(
    val identifier: ClipIdentifier,
    val isActive: Boolean,
    val isBatteryLow: Boolean,
    val isBuckled: Boolean,
    val temperature: Temperature,
    val deviceType: DongleCalraZoVersion
)
