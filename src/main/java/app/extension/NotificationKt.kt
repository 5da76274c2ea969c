/*
 * Posts notifications only when POST_NOTIFICATIONS is granted to the given context; otherwise the
 * notification is dropped and its id is logged. The two functions differ only in whether a tag is
 * passed to notify.
 */
package app.extension

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import logging.Logger

fun NotificationManagerCompat.notifyIfPermitted(
    context: Context,
    notificationId: Int,
    notification: Notification
) {
    val permission =
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
    // The permission is checked on every call rather than cached, so a grant or revoke made while
    // the app runs takes effect on the next post.
    if (permission == PackageManager.PERMISSION_GRANTED) {
        notify(notificationId, notification)
    } else {
        Logger.log("Notification permission not granted. $notificationId is not posted.")
    }
}

fun NotificationManagerCompat.notifyIfPermittedWithTag(
    context: Context,
    tag: String?,
    id: Int,
    notification: Notification
) {
    val permission =
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
    if (permission == PackageManager.PERMISSION_GRANTED) {
        // A null tag is passed through to notify unchanged.
        notify(tag, id, notification)
    } else {
        Logger.log("Notification permission not granted. $id is not posted.")
    }
}
