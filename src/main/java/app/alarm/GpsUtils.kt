/*
 * Reads the location out of a GpsState: only Acquired carries one, and Unavailable and Empty both
 * yield null.
 */
package app.alarm

import com.pelrano.selterix.data.model.notification.AddressGps

internal object GpsUtils {

    fun extractGps(gpsState: GpsState): AddressGps? {
        return when (gpsState) {
            is GpsState.Acquired -> gpsState.addressGps
            GpsState.Unavailable -> null
            GpsState.Empty -> null
        }
    }
}
