package app.alarm

import com.pelrano.selterix.data.model.notification.AddressGps

internal sealed class GpsState {

    /**
     * A fix has arrived, though its address may still be null.
     */
    data class Acquired(
        val addressGps: AddressGps?,
    ) : GpsState()

    // No location request is running.
    object Unavailable : GpsState()

    // A location was requested but none has arrived yet.
    object Empty : GpsState()
}
