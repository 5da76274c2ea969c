/*
 * A fixed StatusItem for Permission.LOCATION, with no constructor parameters.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class LocationActionPrerequisite extends PrerequisiteItem.StatusItem {
    public LocationActionPrerequisite() {
        // The description is permissions_location_description_12_android, which every
        // Permission.LOCATION class here uses. The action is permissions_location_action, and the
        // lambda and extra description are null.
        super(
                Permission.LOCATION,
                R.string.permissions_location_title,
                R.string.permissions_location_description_12_android,
                LocationDefaultIconKt.getLocationDefault(Util.INSTANCE),
                null,
                null,
                R.string.permissions_location_action
        );
    }
}
