/*
 * A fixed ActionItem for Permission.SCHEDULE_EXACT_ALARM that, unlike the other ActionItem
 * subclasses here, fills the sixth argument.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.ExactAlarmGrantedIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class ExactAlarmBatteryOptimisationPrerequisite extends PrerequisiteItem.ActionItem {
    public ExactAlarmBatteryOptimisationPrerequisite() {
        // The extra string is
        // permissions_schedule_exact_alarm_disabled_battery_optimisation_description, paired with
        // the granted icon. No lambda or action string is passed.
        super(
                Permission.SCHEDULE_EXACT_ALARM,
                R.string.permissions_schedule_exact_alarm_title,
                R.string.permissions_schedule_exact_alarm_description,
                ExactAlarmGrantedIconKt.getExactAlarmGranted(Util.INSTANCE),
                null,
                R.string.permissions_schedule_exact_alarm_disabled_battery_optimisation_description,
                null
        );
    }
}
