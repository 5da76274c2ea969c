/*
 * A fixed InfoItem for Permission.LOCATION, with the explanation description and the location
 * action.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class LocationRationalePrerequisite extends PrerequisiteItem.InfoItem {
    public LocationRationalePrerequisite() {
        // Its arguments match LocationExplanationPrerequisite one for one, so a change to one does
        // not reach the other. Code that must tell them apart can use only the class.
        super(
                Permission.LOCATION,
                R.string.permissions_location_title,
                R.string.permissions_location_description_12_android,
                LocationIssueIconKt.getLocationIssue(Util.INSTANCE),
                null,
                R.string.permissions_location_explanation_description,
                R.string.permissions_location_action
        );
    }
}
