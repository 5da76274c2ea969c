/*
 * Sorts runtime permissions into a PermissionState from three sources: the system grant check, the
 * Activity rationale flag and the injected PermissionChecker. It then merges the states of several
 * permissions into one.
 */
package app.permission2

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import app.permission.PermissionChecker
import app.extension.appSettingsIntent
import app.extension.hasPermission

class PermissionStatusChecker(
    private val storage: PermissionChecker
) {

    private fun shouldShowRationale(
        context: Context,
        permission: String
    ): Boolean {
        // Rationale can only be asked of an Activity. Any other Context gives false, so the result
        // falls through to the storage check.
        return if (context is Activity) {
            ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
        } else false
    }

    suspend fun getPermissionStatus(context: Context, permission: String): PermissionState {
        return when {
            context.hasPermission(permission) -> PermissionState.GRANTED
            shouldShowRationale(context, permission) -> PermissionState.ASKED_NEED_EXPLAIN
            // Reached only when the permission is not held and no rationale applies. A true result
            // from storage.isGranted means NOT_ASKED; anything else means DENIED_PERMANENTLY.
            storage.isGranted(permission) -> PermissionState.NOT_ASKED
            else -> PermissionState.DENIED_PERMANENTLY
        }
    }

    suspend fun getPermissionsStatus(context: Context, permissions: Array<String>): PermissionState {
        val permissionsStatus = permissions.map { getPermissionStatus(context, it) }
        return when {
            // The worst state wins. For example, [GRANTED, NOT_ASKED] gives NOT_ASKED. An empty
            // array gives GRANTED, because all is true there.
            permissionsStatus.any { it == PermissionState.DENIED_PERMANENTLY } -> PermissionState.DENIED_PERMANENTLY
            permissionsStatus.any { it == PermissionState.ASKED_NEED_EXPLAIN } -> PermissionState.ASKED_NEED_EXPLAIN
            permissionsStatus.all { it == PermissionState.GRANTED } -> PermissionState.GRANTED
            else -> PermissionState.NOT_ASKED
        }
    }
}
