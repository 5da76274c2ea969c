package app.extension

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.annotation.RequiresApi
import tf.m_2
import tf.n_2
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Only the first address of at most one result is used.
 */
fun Geocoder.geocodeToMaybe(location: Location): m_2<Address> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        m_2.d { emitter ->
            geocodeToEmitter(this, location, emitter)
        }
    } else {
        // Below API 33 the blocking lookup runs at once, when this is called, not when the result
        // is subscribed to.
        @Suppress("DEPRECATION")
        val address = getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        // No address maps to m_2.i() rather than an error.
        if (address == null) m_2.i() else m_2.q(address)
    }
}

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
private fun geocodeToEmitter(
    geocoder: Geocoder, location: Location, emitter: n_2<Address>
) {
    geocoder.getFromLocation(
        location.latitude, location.longitude, 1, GeocodeListenerAdapter(emitter)
    )
}

/**
 * Resumes with an exception when no address is found or the geocoder reports an error.
 */
suspend fun Geocoder.geocodeSuspend(location: Location): Address = suspendCoroutine { continuation ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getFromLocation(
            location.latitude,
            location.longitude,
            1,
            object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    if (addresses.isEmpty()) {
                        continuation.resumeWithException(Exception("No address found"))
                    } else {
                        continuation.resumeWith(Result.success(addresses.first()))
                    }
                }

                // A null message gives a RuntimeException with a null message.
                override fun onError(errorMessage: String?) {
                    continuation.resumeWithException(RuntimeException(errorMessage))
                }
            },
        )
    } else {
        // Blocking lookup on the calling thread below API 33.
        @Suppress("DEPRECATION") val address = getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        if (address == null) {
            continuation.resumeWithException(Exception("No address found"))
        } else {
            continuation.resumeWith(Result.success(address))
        }
    }
}
