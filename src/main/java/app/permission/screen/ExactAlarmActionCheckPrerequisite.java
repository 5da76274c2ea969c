/*
 * A fixed StatusItem for Permission.SCHEDULE_EXACT_ALARM, with no constructor parameters.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.ScheduleExactAlarmDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class ExactAlarmActionCheckPrerequisite extends PrerequisiteItem.StatusItem {
    public ExactAlarmActionCheckPrerequisite() {
        // Pairs the default exact-alarm icon with permissions_schedule_exact_alarm_action, the
        // same action string ExactAlarmActionPrerequisite uses with its issue icon. The lambda and
        // extra description are null.
        super(
                Permission.SCHEDULE_EXACT_ALARM,
                R.string.permissions_schedule_exact_alarm_title,
                R.string.permissions_schedule_exact_alarm_description,
                ScheduleExactAlarmDefaultIconKt.getScheduleExactAlarmDefault(Util.INSTANCE),
                null,
                null,
                R.string.permissions_schedule_exact_alarm_action
        );
    }
}
