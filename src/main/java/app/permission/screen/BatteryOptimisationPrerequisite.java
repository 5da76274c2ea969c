/*
 * A fixed ActionItem for Permission.BATTERY_OPTIMISATION, using the "off" battery icon.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.BatteryOptimisationOffIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BatteryOptimisationPrerequisite extends PrerequisiteItem.ActionItem {
    public BatteryOptimisationPrerequisite() {
        // Keeps the shared battery title and description and passes null for the lambda, extra
        // description and action, as BluetoothPrerequisite does.
        super(
                Permission.BATTERY_OPTIMISATION,
                R.string.permissions_battery_optimisation_title,
                R.string.permissions_battery_optimisation_description,
                BatteryOptimisationOffIconKt.getBatteryOptimisationOff(Util.INSTANCE),
                null,
                null,
                null
        );
    }
}
