/*
 * A fixed WarningItem for Permission.SCHEDULE_EXACT_ALARM; other unsuffixed classes here, such as
 * LocationPrerequisite, extend ActionItem instead.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.ScheduleExactAlarmDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class ExactAlarmPrerequisite extends PrerequisiteItem.WarningItem {
    public ExactAlarmPrerequisite() {
        // Uses the default exact-alarm icon and passes null for the lambda, extra description and
        // action.
        super(
                Permission.SCHEDULE_EXACT_ALARM,
                R.string.permissions_schedule_exact_alarm_title,
                R.string.permissions_schedule_exact_alarm_description,
                ScheduleExactAlarmDefaultIconKt.getScheduleExactAlarmDefault(Util.INSTANCE),
                null,
                null,
                null
        );
    }
}
