/*
 * Casts any object to Geocoder.GeocodeListener. A non-listener throws ClassCastException, and null
 * passes through.
 */
package app.extension;

import android.location.Geocoder;

public abstract class GeocoderListeners {

    public static Geocoder.GeocodeListener asGeocodeListener(final Object listener) {
        return (Geocoder.GeocodeListener) listener;
    }
}
