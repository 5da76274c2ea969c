/*
 * Resolves the device's current address in one suspending call: on the IO dispatcher it awaits the
 * fused client's last known location and then geocodes it.
 */
package geolocation

import android.content.Context
import android.location.Address
import android.location.Geocoder
import app.extension.geocodeSuspend
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.tasks.await
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AddressLookup(
    private val context: Context,
    private val geocoder: Geocoder,
    private val fusedLocationClient: FusedLocationProviderClient
) {
    suspend fun fetchCurrentAddress(): Address {
        return withContext(Dispatchers.IO) {
            // One two-second limit covers both the await and the geocode; when it is exceeded,
            // withTimeout throws TimeoutCancellationException to the caller and no fallback
            // address is returned.
            withTimeout(2.toDuration(DurationUnit.SECONDS)) {
                val location = fusedLocationClient.lastLocation.await()
                geocoder.geocodeSuspend(location)
            }
        }
    }
}
