/*
 * A fixed InfoItem for Permission.NEARBY_DEVICES, with the nearby-devices steps lambda.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.NearbyScanIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class NearbyDevicesSettingsPrerequisite extends PrerequisiteItem.InfoItem {
    public NearbyDevicesSettingsPrerequisite() {
        // Fills the lambda, permissions_nearby_devices_issue_description and
        // permissions_nearby_devices_action_settings, making it the only nearby-devices class with
        // all three trailing arguments set.
        super(
                Permission.NEARBY_DEVICES,
                R.string.permissions_nearby_devices_title,
                R.string.permissions_nearby_devices_description,
                NearbyScanIssueIconKt.getNearbyScanIssueIcon(Util.INSTANCE),
                ComposableLambdas.instance.getNearbyDevicesStepsLambda(),
                R.string.permissions_nearby_devices_issue_description,
                R.string.permissions_nearby_devices_action_settings
        );
    }
}
