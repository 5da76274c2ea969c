/*
 * A fixed ActionItem for Permission.BLUETOOTH, using the enabled Bluetooth icon.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.BluetoothEnabledIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BluetoothPrerequisite extends PrerequisiteItem.ActionItem {
    public BluetoothPrerequisite() {
        // Only the permission, title, description and icon are set; the lambda, extra description
        // and action are null.
        super(
                Permission.BLUETOOTH,
                R.string.permissions_bluetooth_title,
                R.string.permissions_bluetooth_description,
                BluetoothEnabledIconKt.getBluetoothEnabled(Util.INSTANCE),
                null,
                null,
                null
        );
    }
}
