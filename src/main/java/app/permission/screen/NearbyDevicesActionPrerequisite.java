/*
 * A fixed StatusItem for Permission.NEARBY_DEVICES, with no constructor parameters.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.NearbyScanDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class NearbyDevicesActionPrerequisite extends PrerequisiteItem.StatusItem {
    public NearbyDevicesActionPrerequisite() {
        // Uses the default nearby-scan icon and permissions_nearby_devices_action, which is also
        // the action of NearbyDevicesExplanationPrerequisite. The lambda and extra description are
        // null.
        super(
                Permission.NEARBY_DEVICES,
                R.string.permissions_nearby_devices_title,
                R.string.permissions_nearby_devices_description,
                NearbyScanDefaultIconKt.getNearbyScanDefaultIcon(Util.INSTANCE),
                null,
                null,
                R.string.permissions_nearby_devices_action
        );
    }
}
