package permissioncheck

import app.permission.Permission
import app.prerequisites.PrerequisitesState
import app.variant.PermissionStatus

/**
 * True when [permission] needs nothing more in [state]: it is granted or does not apply. Denied
 * and not-yet-requested states do not match.
 */
fun matches(state: PrerequisitesState, permission: Permission): Boolean {
    val status: PermissionStatus = when (permission) {
        Permission.NOTIFICATIONS -> state.notificationState
        Permission.BLUETOOTH -> state.bluetoothState
        Permission.LOCATION -> state.locationPermissionState
        Permission.BACKGROUND_LOCATION -> state.backgroundLocationPermissionState
        Permission.NEARBY_DEVICES -> state.nearbyDevicesPermissionState
        Permission.SCHEDULE_EXACT_ALARM -> state.scheduleExactAlarmPermissionState
        Permission.BATTERY_OPTIMISATION -> state.disabledBatteryOptimisationState
    }
    return status !is PermissionStatus.Denied && status !is PermissionStatus.NotRequested
}
