package app.permission

/** Whether the Bluetooth, location and background-location permissions the service needs are all granted. */
interface PermissionStateProvider {
    val hasRequiredPermissions: Boolean
}
