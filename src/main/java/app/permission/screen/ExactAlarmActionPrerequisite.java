/*
 * A fixed InfoItem for Permission.SCHEDULE_EXACT_ALARM, with no constructor parameters.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.ExactAlarmIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class ExactAlarmActionPrerequisite extends PrerequisiteItem.InfoItem {
    public ExactAlarmActionPrerequisite() {
        // The icon comes from ExactAlarmIssueIconKt, not from ScheduleExactAlarmDefaultIconKt as
        // in the exact-alarm status and warning classes. Of the last three arguments, only the
        // action is set.
        super(
                Permission.SCHEDULE_EXACT_ALARM,
                R.string.permissions_schedule_exact_alarm_title,
                R.string.permissions_schedule_exact_alarm_description,
                ExactAlarmIssueIconKt.getExactAlarmIssue(Util.INSTANCE),
                null,
                null,
                R.string.permissions_schedule_exact_alarm_action
        );
    }
}
