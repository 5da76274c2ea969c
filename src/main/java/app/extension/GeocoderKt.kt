/*
 * Reverse-geocodes a Location to at most one Address, either as an RxJava Maybe or as a suspend
 * call. On API 33 and above, the listener form of getFromLocation is used. Below that, the
 * deprecated blocking form runs on the calling thread. The Maybe form treats no result as empty,
 * while the suspend form turns no result into an exception.
 */
package app.extension

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.annotation.RequiresApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

fun Geocoder.geocodeToMaybe(location: Location): Maybe<Address> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Maybe.create defers the lookup until subscription; GeocodeListenerAdapter then
        // completes, succeeds or fails the emitter.
        Maybe.create { emitter ->
            geocodeToEmitter(this, location, emitter)
        }
    } else {
        // This lookup runs at once when geocodeToMaybe is called, not on subscription, and blocks
        // the caller; an exception it throws leaves the call instead of reaching the Maybe.
        @Suppress("DEPRECATION")
        val address = getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        // No address maps to Maybe.empty() rather than an error.
        if (address == null) Maybe.empty() else Maybe.just(address)
    }
}

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
private fun geocodeToEmitter(
    geocoder: Geocoder, location: Location, emitter: MaybeEmitter<Address>
) {
    geocoder.getFromLocation(
        location.latitude, location.longitude, 1, GeocodeListenerAdapter(emitter)
    )
}

/**
 * Resumes with the first address, or with an exception when no address comes back or the geocoder
 * reports an error.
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

                override fun onError(errorMessage: String?) {
                    continuation.resumeWithException(RuntimeException(errorMessage))
                }
            },
        )
    } else {
        // On older APIs the blocking call runs inside suspendCoroutine on the caller's thread, so
        // the caller's dispatcher decides where it blocks.
        @Suppress("DEPRECATION") val address = getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        if (address == null) {
            continuation.resumeWithException(Exception("No address found"))
        } else {
            continuation.resumeWith(Result.success(address))
        }
    }
}
