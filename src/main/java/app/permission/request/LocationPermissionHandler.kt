/*
 * Works out a ColorVariant from three inputs, checked in order: the device location services
 * switch, then the ACCESS_FINE_LOCATION status, then the ACCESS_COARSE_LOCATION status. trigger
 * recomputes that value and picks one of three launchers from createLauncherSet: the location
 * source settings screen, the app settings screen, or the system request for both location
 * permissions. Each launcher calls onChange when it returns. getIntentFilters exposes the
 * broadcast sent when location providers change, since toggling services outside these launchers
 * produces no result callback.
 */
package app.permission.request

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.location.LocationManagerCompat.isLocationEnabled
import app.permission.PermissionChecker
import app.permission2.PermissionState.ASKED_NEED_EXPLAIN
import app.permission2.PermissionState.DENIED_PERMANENTLY
import app.permission2.PermissionState.GRANTED
import app.permission2.PermissionState.NOT_ASKED
import app.permission2.PermissionStatusChecker
import app.prerequisite.PermissionHandler
import app.prerequisites2.LocationLaunchers
import app.variant.ColorVariant
import app.variant.ColorVariant.ColorOptionA
import app.variant.ColorVariant.ColorOptionB
import app.variant.ColorVariant.ColorOptionC
import app.variant.ColorVariant.ColorOptionD
import app.variant.ColorVariant.ColorOptionE
import app.variant.ColorVariant.ColorOptionF
import app.variant.ColorVariant.ColorOptionG
import app.extension.appSettingsIntent
import app.extension.hasPermission

/**
 * A [PermissionHandler] that manages [ACCESS_FINE_LOCATION] permission.
 *
 * Also see [LocationManager].
 *
 * This handler works with two permissions:
 * [ACCESS_FINE_LOCATION] and [ACCESS_COARSE_LOCATION],
 * and also requires location services to be enabled.
 */
class LocationPermissionHandler(
    private val permissionStateProvider: PermissionStatusChecker,
    private val storage: PermissionChecker,
) :
    PermissionHandler {

    /**
     * Returns the IntentFilter for the [LocationManager.PROVIDERS_CHANGED_ACTION] broadcast.
     */
    override fun getIntentFilters(): List<IntentFilter> {
        // One filter for the providers-changed broadcast, which the platform sends when location
        // providers are switched on or off; this is the same condition checked first in
        // checkRequiredPermissionState.
        return listOf(IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /**
     * Creates a set of [ActivityResultLauncher]s for the [ACCESS_FINE_LOCATION] permission.
     *
     * @param caller The [ActivityResultCaller] to register the launchers with.
     * @param onChange Called whenever one of the launchers returns a result.
     */
    fun createLauncherSet(
        caller: ActivityResultCaller,
        onChange: () -> Unit,
    ): LocationLaunchers {
        return LocationLaunchers(
            askPermission = caller.registerForActivityResult(
                RequestMultiplePermissions()
            ) { onChange() },

            askForLocationServices = caller.registerForActivityResult(
                StartActivityForResult()
            ) { onChange() },

            goToSettings = caller.registerForActivityResult(
                StartActivityForResult()
            ) { onChange() },
        )
    }

    /**
     * Services are checked before any permission, so with services off the result is ColorOptionF
     * even if both permissions are granted.
     */
    suspend fun checkRequiredPermissionState(context: Context): ColorVariant {
        val locationManager = context.getSystemService(LocationManager::class.java)!!

        // Location services are turned off
        if (!isLocationEnabled(locationManager)) return ColorOptionF

        // Both states are read even though the coarse one is only consulted in the
        // DENIED_PERMANENTLY branch below.
        val finePermissionState = permissionStateProvider.getPermissionStatus(
            context, ACCESS_FINE_LOCATION
        )
        val coarsePermissionState = permissionStateProvider.getPermissionStatus(
            context, ACCESS_COARSE_LOCATION
        )

        // The coarse permission state only matters when the fine permission
        // is denied permanently.
        return when (finePermissionState) {
            GRANTED -> ColorOptionE
            DENIED_PERMANENTLY -> when (coarsePermissionState) {
                // Example: fine denied permanently but coarse granted gives ColorOptionA, and
                // trigger then opens app settings rather than asking again.
                GRANTED -> ColorOptionA
                DENIED_PERMANENTLY -> ColorOptionB
                // Coarse never asked maps to ColorOptionG, the same value as fine NOT_ASKED, so
                // trigger shows the permission request for both again.
                NOT_ASKED -> ColorOptionG
                ASKED_NEED_EXPLAIN -> ColorOptionC
            }

            NOT_ASKED -> ColorOptionG
            ASKED_NEED_EXPLAIN -> ColorOptionD
        }
    }

    suspend fun trigger(context: Context, launchers: LocationLaunchers) {
        val state = checkRequiredPermissionState(context)
        when (state) {
            ColorOptionE -> return //do nothing permission already granted
            // Uses the askForLocationServices launcher so that returning from the location source
            // settings screen also calls onChange.
            ColorOptionF -> {
                val enableLocationServicesIntent =
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                launchers.askForLocationServices.launch(enableLocationServicesIntent)
            }

            // Both permanently denied fine cases, with coarse either granted or also denied
            // permanently, go to the app settings screen.
            ColorOptionA, ColorOptionB -> {
                launchers.goToSettings.launch(context.appSettingsIntent())
            }

            ColorOptionC, ColorOptionD,
            ColorOptionG -> {
                // ColorOptionC, ColorOptionD and ColorOptionG all call requestGrant for both
                // permissions and then request fine and coarse together in one dialog.
                storage.requestGrant(Manifest.permission.ACCESS_FINE_LOCATION)
                storage.requestGrant(Manifest.permission.ACCESS_COARSE_LOCATION)
                launchers.askPermission.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                )
            }
        }
    }

}
