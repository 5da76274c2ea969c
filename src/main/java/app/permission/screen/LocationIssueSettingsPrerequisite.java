/*
 * A fixed InfoItem for Permission.LOCATION, using the generic
 * permissions_item_action_go_to_settings string.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class LocationIssueSettingsPrerequisite extends PrerequisiteItem.InfoItem {
    public LocationIssueSettingsPrerequisite() {
        // Has the same icon and issue description as LocationIssuePrerequisite, but no lambda, and
        // a generic action string rather than a location-named one.
        super(
                Permission.LOCATION,
                R.string.permissions_location_title,
                R.string.permissions_location_description_12_android,
                LocationIssueIconKt.getLocationIssue(Util.INSTANCE),
                null,
                R.string.permissions_location_issue_description,
                R.string.permissions_item_action_go_to_settings
        );
    }
}
