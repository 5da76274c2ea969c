/*
 * A fixed ActionItem for Permission.BACKGROUND_LOCATION, using the granted location icon.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationGrantedIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BackgroundLocationPrerequisite extends PrerequisiteItem.ActionItem {
    public BackgroundLocationPrerequisite() {
        // Shares its title and description with the other background-location items, but leaves
        // the lambda, extra description and action arguments null.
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
