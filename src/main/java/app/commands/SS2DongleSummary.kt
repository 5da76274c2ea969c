package app.commands

/**
 * unknownClips carry identifiers only, with no state. vehicleState may be null.
 */
data class SS2DongleSummary(
    val connectedClips: List<SS2ConnectedClipState>,
    val unknownClips: List<ClipIdentifier>,
    val vehicleState: SS2DongleVehicleState?
)
