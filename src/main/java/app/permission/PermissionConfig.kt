package app.permission

/** The permission lists the prerequisite flows ask for. */
object PermissionConfig {
    /** Five permissions, in the order they are asked for. */
    val fullPermissions: List<Permission> = listOf(
        Permission.NEARBY_DEVICES,
        Permission.BLUETOOTH,
        Permission.BATTERY_OPTIMISATION,
        Permission.LOCATION,
        Permission.BACKGROUND_LOCATION,
    )

    /** The first two entries of [fullPermissions]. */
    val minimalPermissions: List<Permission> = listOf(Permission.NEARBY_DEVICES, Permission.BLUETOOTH)

    val maxRetries: Int = 8
}
