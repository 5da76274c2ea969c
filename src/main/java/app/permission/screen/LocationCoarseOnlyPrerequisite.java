/*
 * A fixed InfoItem for Permission.LOCATION, with the precise-steps lambda and a coarse-only
 * description.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class LocationCoarseOnlyPrerequisite extends PrerequisiteItem.InfoItem {
    public LocationCoarseOnlyPrerequisite() {
        // Its action string, permissions_background_location_action_settings, comes from the
        // background-location set, although the permission passed is Permission.LOCATION.
        // LocationIssuePrerequisite does the same.
        super(
                Permission.LOCATION,
                R.string.permissions_location_title,
                R.string.permissions_location_description_12_android,
                LocationIssueIconKt.getLocationIssue(Util.INSTANCE),
                ComposableLambdas.instance.getLocationStepsPreciseLambda(),
                R.string.permissions_location_coarse_only_description,
                R.string.permissions_background_location_action_settings
        );
    }
}
