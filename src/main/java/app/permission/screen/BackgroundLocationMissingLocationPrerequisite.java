/*
 * A fixed RequiredPermissionItem for Permission.BACKGROUND_LOCATION; unlike the seven-argument
 * items, its superclass constructor takes an eighth argument naming another permission.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BackgroundLocationMissingLocationPrerequisite extends PrerequisiteItem.RequiredPermissionItem {
    public BackgroundLocationMissingLocationPrerequisite() {
        // Passes no lambda, the missing-location description and action strings, and
        // Permission.LOCATION last, which ties this background-location item to the plain location
        // permission.
        super(
                Permission.BACKGROUND_LOCATION,
                R.string.permissions_background_location_title,
                R.string.permissions_background_location_description,
                LocationDefaultIconKt.getLocationDefault(Util.INSTANCE),
                null,
                R.string.permissions_background_location_missing_location_description,
                R.string.permissions_background_location_action_missing_location,
                Permission.LOCATION
        );
    }
}
