package app.permission

/** The app's record of which permissions it has already asked for. */
interface PermissionChecker {
    /** True while [permission] has not been asked for yet. */
    suspend fun isGranted(permission: String): Boolean

    /** Records that [permission] is being asked for. */
    suspend fun requestGrant(permission: String)
}
