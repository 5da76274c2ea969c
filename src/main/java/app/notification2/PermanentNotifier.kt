/*
 * Maps clip attach and detach requests onto one permanent notification. An attach posts the
 * connected variant and a detach posts the disconnected one, both under NotificationId.PERMANENT,
 * so each replaces the other. A state field skips requests for the variant already shown, and it
 * starts as Collapsed.
 */
package app.notification2

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.alert.channel.NotificationId
import app.notification.ConnectionNotifier
import app.selterix.command.ClipStatus as PermanentNotificationRequest
import logging.Logger

class PermanentNotifier(
    private val notificationManager: NotificationManagerCompat,
    private val permanentNotificationBuilder: ConnectionNotifier,
    private val context: Context,
) : PermanentNotificationHandler {
    // Remembers the variant on screen so the same notification is not posted twice
    private var state: PermanentNotificationState = PermanentNotificationState.Collapsed

    override fun handle(request: PermanentNotificationRequest) {
        when (request) {
            PermanentNotificationRequest.ClipAttached -> showExpanded()
            PermanentNotificationRequest.ClipDetached -> showCollapsed()
        }
    }

    private fun showExpanded() {
        // Repeated attach requests return here without building or posting again.
        if (state == PermanentNotificationState.Expanded) return

        // State changes only after the notification is actually posted, so when permission is
        // denied the next attach request tries again.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            state = PermanentNotificationState.Expanded
            notificationManager.notify(
                NotificationId.PERMANENT.code,
                permanentNotificationBuilder.buildNotification(connected = true),
            )
        } else {
            Logger.warn("Could not send Notification. Missing notification permission")
        }
    }

    private fun showCollapsed() {
        // Since state starts as Collapsed, a detach before any attach posts nothing.
        if (state == PermanentNotificationState.Collapsed) return

        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Set before notify, like in showExpanded, so the remembered variant matches what is
            // being posted.
            state = PermanentNotificationState.Collapsed
            notificationManager.notify(
                NotificationId.PERMANENT.code,
                permanentNotificationBuilder.buildNotification(connected = false),
            )
        } else {
            Logger.warn("Could not send Notification. Missing notification permission")
        }
    }
}
