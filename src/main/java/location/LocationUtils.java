/*
 * Reports whether location is turned on by passing the LocationManager through a nested helper to
 * its isLocationEnabled method.
 */
package location;

import android.location.LocationManager;

import java.util.WeakHashMap;

public abstract class LocationUtils {
    static final WeakHashMap cache = new WeakHashMap();

    public static boolean isLocationEnabled(LocationManager locationManager) {
        return LocationChecker.isEnabled(locationManager);
    }

    private static abstract class LocationChecker {
        static boolean isEnabled(LocationManager locationManager) {
            return locationManager.isLocationEnabled();
        }
    }
}
