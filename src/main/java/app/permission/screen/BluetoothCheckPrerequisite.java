/*
 * A fixed WarningItem for Permission.BLUETOOTH, with no constructor parameters.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.BluetoothDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BluetoothCheckPrerequisite extends PrerequisiteItem.WarningItem {
    public BluetoothCheckPrerequisite() {
        // Uses the default Bluetooth icon and the shared title and description. The three trailing
        // arguments are null, so it supplies no action string.
        super(
                Permission.BLUETOOTH,
                R.string.permissions_bluetooth_title,
                R.string.permissions_bluetooth_description,
                BluetoothDefaultIconKt.getBluetoothDefault(Util.INSTANCE),
                null,
                null,
                null
        );
    }
}
