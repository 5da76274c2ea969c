/*
 * A fixed InfoItem for Permission.NOTIFICATIONS that pairs the issue icon with the issue
 * description and the enable action.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.NotificationsIssueIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class NotificationsIssuePrerequisite extends PrerequisiteItem.InfoItem {
    public NotificationsIssuePrerequisite() {
        // Its arguments are identical to NotificationsEnableIssuePrerequisite's. Editing the
        // strings or icon here leaves that class unchanged, so the two can drift apart.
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
