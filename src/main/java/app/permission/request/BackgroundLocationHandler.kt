/*
 * Works out where the app stands on background location and drives the next step toward it.
 * getBackgroundLocationState first requires fine or coarse location, then maps the
 * PermissionStatusChecker status for ACCESS_BACKGROUND_LOCATION onto a ThemeVariant.
 * requestBackgroundLocation reads that state and does one of three things: nothing, a
 * storage.requestGrant call followed by the permission prompt, or opening app settings. Both
 * launchers come from registerLaunchers, and their callbacks ignore the result and only call
 * onChange.
 */
package app.permission.request

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import app.permission.PermissionChecker
import app.permission2.PermissionState
import app.permission2.PermissionStatusChecker
import app.prerequisite.PermissionHandler
import app.prerequisites2.BackgroundLocationLaunchers
import app.extension.appSettingsIntent
import app.extension.hasPermission
import app.variant.ThemeVariant
import app.variant.ThemeVariant.ThemeOptionA
import app.variant.ThemeVariant.ThemeOptionB
import app.variant.ThemeVariant.ThemeOptionC
import app.variant.ThemeVariant.ThemeOptionD
import app.variant.ThemeVariant.ThemeOptionE
import app.variant.ThemeVariant.ThemeOptionF

class BackgroundLocationHandler(
    private val permissionStateProvider: PermissionStatusChecker,
    private val storage: PermissionChecker,
    ) : PermissionHandler {

    /**
     * Registers both result launchers on caller. AndroidX requires this before the caller reaches
     * STARTED, so the returned launchers should be created early and kept for later requests.
     */
    fun registerLaunchers(
        caller: ActivityResultCaller, onChange: () -> Unit
    ): BackgroundLocationLaunchers {
        return BackgroundLocationLaunchers(
            askPermission = caller.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                onChange()
            },
            goToSettings = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onChange()
            },
        )
    }


    suspend fun getBackgroundLocationState(context: Context): ThemeVariant {
        // Background status is only looked up when foreground location is held. With neither fine
        // nor coarse granted, the result is ThemeOptionD whatever the background status is.
        if (!hasPermission(context, ACCESS_FINE_LOCATION) && !hasPermission(
                    context, ACCESS_COARSE_LOCATION
                )
        ) {
            return ThemeOptionD
        }
        val state = permissionStateProvider.getPermissionStatus(
            context, ACCESS_BACKGROUND_LOCATION
        )
        // The when is an expression over every PermissionState value, so a new value will not
        // compile until it is mapped here.
        val option = when (state) {
            PermissionState.GRANTED -> ThemeOptionC

            PermissionState.ASKED_NEED_EXPLAIN -> ThemeOptionB

            PermissionState.NOT_ASKED -> ThemeOptionF

            PermissionState.DENIED_PERMANENTLY -> ThemeOptionA
        }
        return option
    }

    suspend fun requestBackgroundLocation(
        context: Context, launchers: BackgroundLocationLaunchers
    ) {
        val state = getBackgroundLocationState(context)
        when (state) {
            ThemeOptionE, ThemeOptionC, ThemeOptionD -> Unit
            // Not-asked and needs-explanation both lead to the system prompt, and
            // storage.requestGrant is called before it is launched.
            ThemeOptionF, ThemeOptionB -> {
                storage.requestGrant(ACCESS_BACKGROUND_LOCATION)
                launchers.askPermission.launch(ACCESS_BACKGROUND_LOCATION)
            }

            // Once the permission is denied permanently the system prompt no longer appears, so
            // the user is sent to this app's settings screen instead.
            ThemeOptionA -> launchers.goToSettings.launch(context.appSettingsIntent())
        }
    }

}
