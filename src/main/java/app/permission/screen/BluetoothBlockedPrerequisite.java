/*
 * A fixed RequiredPermissionItem for Permission.BLUETOOTH that names Permission.NEARBY_DEVICES as
 * its eighth argument.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.BluetoothDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BluetoothBlockedPrerequisite extends PrerequisiteItem.RequiredPermissionItem {
    public BluetoothBlockedPrerequisite() {
        // Mirrors BackgroundLocationMissingLocationPrerequisite: no lambda, a blocked description,
        // an action string about nearby devices, and the related permission last.
        super(
                Permission.BLUETOOTH,
                R.string.permissions_bluetooth_title,
                R.string.permissions_bluetooth_description,
                BluetoothDefaultIconKt.getBluetoothDefault(Util.INSTANCE),
                null,
                R.string.permissions_bluetooth_blocked_description,
                R.string.permissions_bluetooth_action_missing_nearby_devices,
                Permission.NEARBY_DEVICES
        );
    }
}
