/*
 * A fixed InfoItem for Permission.BATTERY_OPTIMISATION, built with the "on" battery icon and an
 * issue description.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.BatteryOptimisationOnIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BatteryOptimisationIssuePrerequisite extends PrerequisiteItem.InfoItem {
    public BatteryOptimisationIssuePrerequisite() {
        // Reuses the action string of BatteryOptimisationActionPrerequisite and adds
        // permissions_battery_optimisation_issue_description as the sixth argument; no lambda is
        // passed.
        super(
                Permission.BATTERY_OPTIMISATION,
                R.string.permissions_battery_optimisation_title,
                R.string.permissions_battery_optimisation_description,
                BatteryOptimisationOnIconKt.getBatteryOptimisationOn(Util.INSTANCE),
                null,
                R.string.permissions_battery_optimisation_issue_description,
                R.string.battery_optimization_permission_action
        );
    }
}
