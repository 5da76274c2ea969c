/*
 * Reports whether the app holds a required set of runtime permissions, checking each one through
 * the context. At least one Bluetooth permission must be granted, plus coarse or fine location,
 * plus background location.
 */
package app.permission3

import android.content.Context
import android.content.pm.PackageManager
import app.permission.PermissionStateProvider

public class PermissionChecker(private val context: Context) : PermissionStateProvider {

    private fun hasPermission(permission: String): Boolean {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    override val hasRequiredPermissions: Boolean
        get() {
            // With any, one granted permission is enough, e.g. only BLUETOOTH_SCAN granted still
            // passes this part.
            val hasScanPermission =
                listOf<String>("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_SCAN").any(this::hasPermission)

            // Coarse or fine location access
            val hasLocationPermission =
                listOf<String>("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").any(this::hasPermission)

            // Background access
            val hasBackgroundPermission =
                listOf<String>("android.permission.ACCESS_BACKGROUND_LOCATION").any(this::hasPermission)
            // A getter, so each read checks again and sees grants made since the last read.
            return hasScanPermission && hasLocationPermission && hasBackgroundPermission
        }
}
