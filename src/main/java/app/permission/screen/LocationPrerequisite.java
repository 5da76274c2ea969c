/*
 * A fixed ActionItem for Permission.LOCATION, using the granted location icon.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationGrantedIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class LocationPrerequisite extends PrerequisiteItem.ActionItem {
    public LocationPrerequisite() {
        // Sets only the permission, title, description and icon; the last three arguments are
        // null, as in BackgroundLocationPrerequisite, which uses the same icon.
        super(
                Permission.LOCATION,
                R.string.permissions_location_title,
                R.string.permissions_location_description_12_android,
                LocationGrantedIconKt.getLocationGranted(Util.INSTANCE),
                null,
                null,
                null
        );
    }
}
