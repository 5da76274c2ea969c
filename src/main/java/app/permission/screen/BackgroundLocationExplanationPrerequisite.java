/*
 * A fixed InfoItem for Permission.BACKGROUND_LOCATION that adds an explanation string to the
 * shared title and description.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BackgroundLocationExplanationPrerequisite extends PrerequisiteItem.InfoItem {
    public BackgroundLocationExplanationPrerequisite() {
        // Unlike BackgroundLocationAllowPrerequisite, it uses the issue icon and the short steps
        // lambda, and fills the sixth argument with the explanation description while keeping the
        // same allow action.
        super(
                Permission.BACKGROUND_LOCATION,
                R.string.permissions_background_location_title,
                R.string.permissions_background_location_description,
                LocationIssueIconKt.getLocationIssue(Util.INSTANCE),
                ComposableLambdas.instance.getLocationStepsShortLambda(),
                R.string.permissions_background_location_explanation_description,
                R.string.permissions_background_location_action_allow
        );
    }
}
