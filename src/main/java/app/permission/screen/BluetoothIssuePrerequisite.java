/*
 * A fixed InfoItem for Permission.BLUETOOTH, using the Bluetooth issue icon.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.BluetoothIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BluetoothIssuePrerequisite extends PrerequisiteItem.InfoItem {
    public BluetoothIssuePrerequisite() {
        // Adds permissions_bluetooth_issue_description and the plain permissions_bluetooth_action
        // string, and passes no lambda. Unlike BluetoothBlockedPrerequisite, it names no second
        // permission.
        super(
                Permission.BLUETOOTH,
                R.string.permissions_bluetooth_title,
                R.string.permissions_bluetooth_description,
                BluetoothIssueIconKt.getBluetoothIssue(Util.INSTANCE),
                null,
                R.string.permissions_bluetooth_issue_description,
                R.string.permissions_bluetooth_action
        );
    }
}
