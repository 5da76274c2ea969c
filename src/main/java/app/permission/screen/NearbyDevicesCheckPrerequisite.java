/*
 * A fixed WarningItem for Permission.NEARBY_DEVICES, with no constructor parameters.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.NearbyScanDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class NearbyDevicesCheckPrerequisite extends PrerequisiteItem.WarningItem {
    public NearbyDevicesCheckPrerequisite() {
        // Uses the same title, description and icon as NearbyDevicesActionPrerequisite, with null
        // for the lambda, extra description and action, so it offers no action string.
        super(
                Permission.NEARBY_DEVICES,
                R.string.permissions_nearby_devices_title,
                R.string.permissions_nearby_devices_description,
                NearbyScanDefaultIconKt.getNearbyScanDefaultIcon(Util.INSTANCE),
                null,
                null,
                null
        );
    }
}
