/*
 * A fixed ActionItem for Permission.NOTIFICATIONS, using the enabled notifications icon.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.NotificationsEnabledIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class NotificationsPrerequisite extends PrerequisiteItem.ActionItem {
    public NotificationsPrerequisite() {
        // Sets only the permission, title, description and icon. The lambda, extra description and
        // action are null, as in the other ActionItem classes apart from
        // ExactAlarmBatteryOptimisationPrerequisite.
        super(
                Permission.NOTIFICATIONS,
                R.string.permissions_notifications_title,
                R.string.permissions_notifications_description,
                NotificationsEnabledIconKt.getNotificationsEnabled(Util.INSTANCE),
                null,
                null,
                null
        );
    }
}
