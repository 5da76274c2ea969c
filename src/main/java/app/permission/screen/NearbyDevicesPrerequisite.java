/*
 * A fixed ActionItem for Permission.NEARBY_DEVICES, using the allowed nearby-scan icon.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.NearbyScanAllowedIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class NearbyDevicesPrerequisite extends PrerequisiteItem.ActionItem {
    public NearbyDevicesPrerequisite() {
        // Only the permission, title, description and icon are set; the three trailing arguments
        // are null.
        super(
                Permission.NEARBY_DEVICES,
                R.string.permissions_nearby_devices_title,
                R.string.permissions_nearby_devices_description,
                NearbyScanAllowedIconKt.getNearbyScanAllowedIcon(Util.INSTANCE),
                null,
                null,
                null
        );
    }
}
