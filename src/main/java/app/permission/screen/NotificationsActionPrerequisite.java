/*
 * A fixed StatusItem for Permission.NOTIFICATIONS, with no constructor parameters.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.NotificationsDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class NotificationsActionPrerequisite extends PrerequisiteItem.StatusItem {
    public NotificationsActionPrerequisite() {
        // Unlike the other StatusItem classes here, it fills the sixth argument with
        // permissions_notifications_issue_description_12_android, alongside the
        // request_notification_permission_enable action.
        super(
                Permission.NOTIFICATIONS,
                R.string.permissions_notifications_title,
                R.string.permissions_notifications_description,
                NotificationsDefaultIconKt.getNotificationsDefaultIcon(Util.INSTANCE),
                null,
                R.string.permissions_notifications_issue_description_12_android,
                R.string.request_notification_permission_enable
        );
    }
}
