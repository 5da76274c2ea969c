/*
 * Reduces the combined status of BLUETOOTH_SCAN and BLUETOOTH_CONNECT to a ShapeVariant. When that
 * value is not ShapeOptionC, the handler either opens the app's settings screen or shows the
 * system permission request for both permissions. The launchers come from createLauncherSet and
 * must be passed to trigger; each one calls onChange once it returns a result, so the caller can
 * run checkRequiredPermissionState again. trigger reads the state fresh on each call instead of
 * keeping it.
 */
package app.permission.request

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.permission.PermissionChecker
import app.permission2.PermissionState.ASKED_NEED_EXPLAIN
import app.permission2.PermissionState.DENIED_PERMANENTLY
import app.permission2.PermissionState.GRANTED
import app.permission2.PermissionState.NOT_ASKED
import app.permission2.PermissionStatusChecker
import app.prerequisite.PermissionHandler
import app.prerequisites2.NearbyDevicesLaunchers
import app.variant.ShapeVariant
import app.variant.ShapeVariant.ShapeOptionA
import app.variant.ShapeVariant.ShapeOptionB
import app.variant.ShapeVariant.ShapeOptionC
import app.variant.ShapeVariant.ShapeOptionD
import app.variant.ShapeVariant.ShapeOptionE
import app.extension.appSettingsIntent
import app.extension.hasPermission

/**
 * A [PermissionHandler] that manages the Bluetooth scan and connect permissions.
 */
class BluetoothPermissionHandler(
    private val permissionStateProvider: PermissionStatusChecker,
    private val storage: PermissionChecker
) : PermissionHandler {

    /**
     * Creates a set of [ActivityResultLauncher]s for the Nearby Devices permission.
     *
     * @param caller The [ActivityResultCaller] to register the launchers with.
     * @param onChange Called whenever one of the launchers returns a result.
     */
    fun createLauncherSet(
        caller: ActivityResultCaller,
        onChange: () -> Unit
    ): NearbyDevicesLaunchers {
        // Both launchers are registered here, so AndroidX requires this to be called before the
        // caller reaches the STARTED state. The launcher results themselves are dropped and only
        // onChange is signalled.
        return NearbyDevicesLaunchers(
            askPermission = caller.registerForActivityResult(
                RequestMultiplePermissions()
            ) { onChange() },

            goToSettings = caller.registerForActivityResult(
                StartActivityForResult()
            ) { onChange() }
        )
    }

    suspend fun checkRequiredPermissionState(context: Context): ShapeVariant {
        // Both permissions are passed in one array, and a single PermissionState comes back for
        // the pair.
        val state = permissionStateProvider
            .getPermissionsStatus(
                context,
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        // The when has no else branch, so every PermissionState must be mapped; for example
        // DENIED_PERMANENTLY gives ShapeOptionA, which trigger turns into opening app settings.
        return when (state) {
            GRANTED -> ShapeOptionC
            NOT_ASKED -> ShapeOptionE
            ASKED_NEED_EXPLAIN -> ShapeOptionB
            DENIED_PERMANENTLY -> ShapeOptionA
        }
    }

    suspend fun trigger(context: Context, launchers: NearbyDevicesLaunchers) {
        val state = checkRequiredPermissionState(context)
        when (state) {
            ShapeOptionA -> launchers.goToSettings.launch(context.appSettingsIntent())
            ShapeOptionB, ShapeOptionE -> {
                // For both ShapeOptionB and ShapeOptionE, requestGrant is called for both
                // permissions before the dialog launches.
                storage.requestGrant(Manifest.permission.BLUETOOTH_CONNECT)
                storage.requestGrant(Manifest.permission.BLUETOOTH_SCAN)
                launchers.askPermission.launch(
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                )
            }
            ShapeOptionC -> return // do nothing, permission already granted
            ShapeOptionD -> return
        }
    }

}
