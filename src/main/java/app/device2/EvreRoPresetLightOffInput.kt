package app.device2

/**
 * The default lets this be built with no arguments.
 */
data class EvreRoPresetLightOffInput(
    val _dummy: r4.z_2 = r4.z_2.a_2.b,
)
