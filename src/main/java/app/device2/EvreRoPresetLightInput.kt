package app.device2

/**
 * All seven light fields are required; none has a default.
 */
data class EvreRoPresetLightInput(
    val off: r4.z_2,
    val uniformColor: r4.z_2,
    val colorPattern: r4.z_2,
    val thickPattern: r4.z_2,
    val gradient: r4.z_2,
    val mirrored: r4.z_2,
    val effect: r4.z_2,
)
