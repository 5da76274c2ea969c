/*
 * A fixed StatusItem for Permission.BATTERY_OPTIMISATION, with no constructor parameters.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.BatteryOptimisationDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BatteryOptimisationActionPrerequisite extends PrerequisiteItem.StatusItem {
    public BatteryOptimisationActionPrerequisite() {
        // The title and description come from the permissions_battery_optimisation strings, but
        // the action is R.string.battery_optimization_permission_action, a resource outside that
        // prefix. The lambda and extra description are null.
        super(
                Permission.BATTERY_OPTIMISATION,
                R.string.permissions_battery_optimisation_title,
                R.string.permissions_battery_optimisation_description,
                BatteryOptimisationDefaultIconKt.getBatteryOptimisationDefault(Util.INSTANCE),
                null,
                null,
                R.string.battery_optimization_permission_action
        );
    }
}
