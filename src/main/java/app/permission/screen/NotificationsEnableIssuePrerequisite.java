/*
 * A fixed InfoItem for Permission.NOTIFICATIONS, using the notifications issue icon.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.NotificationsIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class NotificationsEnableIssuePrerequisite extends PrerequisiteItem.InfoItem {
    public NotificationsEnableIssuePrerequisite() {
        // Passes exactly the arguments of NotificationsIssuePrerequisite, also an InfoItem, so the
        // two differ only by class. It shares its description and action strings with
        // NotificationsActionPrerequisite.
        super(
                Permission.NOTIFICATIONS,
                R.string.permissions_notifications_title,
                R.string.permissions_notifications_description,
                NotificationsIssueIconKt.getNotificationsIssue(Util.INSTANCE),
                null,
                R.string.permissions_notifications_issue_description_12_android,
                R.string.request_notification_permission_enable
        );
    }
}
