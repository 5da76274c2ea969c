/*
 * A fixed InfoItem for Permission.BACKGROUND_LOCATION carrying the settings action string.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BackgroundLocationSettingsPrerequisite extends PrerequisiteItem.InfoItem {
    public BackgroundLocationSettingsPrerequisite() {
        // Differs from BackgroundLocationExplanationPrerequisite by taking the third-step lambda,
        // no extra description, and the settings action instead of the allow action. The issue
        // icon is the same.
        super(
                Permission.BACKGROUND_LOCATION,
                R.string.permissions_background_location_title,
                R.string.permissions_background_location_description,
                LocationIssueIconKt.getLocationIssue(Util.INSTANCE),
                ComposableLambdas.instance.getLocationStepsThirdLambda(),
                null,
                R.string.permissions_background_location_action_settings
        );
    }
}
