package app.commands

/**
 * unknownClips carry their state like connectedClips. vehicleState may be null.
 */
data class SS2DongleSummary(
    val connectedClips: List<SS2ConnectedClipState>,
    val unknownClips: List<SS2ConnectedClipState>,
    val vehicleState: SS2DongleVehicleState?
)
