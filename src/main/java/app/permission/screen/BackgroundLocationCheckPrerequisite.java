/*
 * A fixed WarningItem for Permission.BACKGROUND_LOCATION, with no constructor parameters.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationGrantedIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BackgroundLocationCheckPrerequisite extends PrerequisiteItem.WarningItem {
    public BackgroundLocationCheckPrerequisite() {
        // Uses the granted location icon and passes null for all three trailing arguments, so it
        // carries no lambda, extra description or action string.
        super(
                Permission.BACKGROUND_LOCATION,
                R.string.permissions_background_location_title,
                R.string.permissions_background_location_description,
                LocationGrantedIconKt.getLocationGranted(Util.INSTANCE),
                null,
                null,
                null
        );
    }
}
