/*
 * A fixed InfoItem for Permission.LOCATION, carrying the issue-steps lambda.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class LocationIssuePrerequisite extends PrerequisiteItem.InfoItem {
    public LocationIssuePrerequisite() {
        // Shares permissions_location_issue_description with LocationIssueSettingsPrerequisite,
        // but adds the lambda and uses the background-location settings action instead of
        // permissions_item_action_go_to_settings.
        super(
                Permission.LOCATION,
                R.string.permissions_location_title,
                R.string.permissions_location_description_12_android,
                LocationIssueIconKt.getLocationIssue(Util.INSTANCE),
                ComposableLambdas.instance.getLocationIssueStepsLambda(),
                R.string.permissions_location_issue_description,
                R.string.permissions_background_location_action_settings
        );
    }
}
