/*
 * A fixed InfoItem for Permission.NEARBY_DEVICES, with the nearby-scan issue icon and an
 * explanation description.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.NearbyScanIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class NearbyDevicesExplanationPrerequisite extends PrerequisiteItem.InfoItem {
    public NearbyDevicesExplanationPrerequisite() {
        // Passes no lambda, unlike NearbyDevicesSettingsPrerequisite, which shares the icon but
        // uses the steps lambda, an issue description and a settings action.
        super(
                Permission.NEARBY_DEVICES,
                R.string.permissions_nearby_devices_title,
                R.string.permissions_nearby_devices_description,
                NearbyScanIssueIconKt.getNearbyScanIssueIcon(Util.INSTANCE),
                null,
                R.string.permissions_nearby_devices_explanation_description,
                R.string.permissions_nearby_devices_action
        );
    }
}
