/*
 * A fixed WarningItem for Permission.BATTERY_OPTIMISATION, with no constructor parameters.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.BatteryOptimisationDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BatteryOptimisationCheckPrerequisite extends PrerequisiteItem.WarningItem {
    public BatteryOptimisationCheckPrerequisite() {
        // Uses the same title, description and default icon as
        // BatteryOptimisationActionPrerequisite, but all three trailing arguments are null, so it
        // has no action string.
        super(
                Permission.BATTERY_OPTIMISATION,
                R.string.permissions_battery_optimisation_title,
                R.string.permissions_battery_optimisation_description,
                BatteryOptimisationDefaultIconKt.getBatteryOptimisationDefault(Util.INSTANCE),
                null,
                null,
                null
        );
    }
}
