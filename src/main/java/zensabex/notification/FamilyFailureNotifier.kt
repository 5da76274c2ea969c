/*
 * Posts one fixed alert telling the user that family members could not be notified, and only for
 * the first status event. handle chooses by event type, buildNotification assembles the alert from
 * string resources, and postNotification sends it. The alert's text and icon never vary, a tap
 * opens the splash screen, and its sound is the fallback for the family channel. Because every
 * post uses the same notification id, a repeat replaces the alert already shown instead of adding
 * a second one. The class keeps no state of its own beyond its constructor dependencies.
 */
package zensabex.notification

import app.alerts.applyBrandedIcon
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.alert.channel.FamilyZensaBex
import app.alert.channel.NotificationId
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity
import app.selterix.command.StatusEvent
import app.extension.SoundUriProvider
import app.extension.notifyIfPermitted
import app.notification.NotificationSoundResolver

class FamilyFailureNotifier(
    private val notificationManager: NotificationManagerCompat,
    private val notificationSoundHelper: NotificationSoundResolver,
    private val context: Context
) : FamilyNotificationHandler {

    private fun buildNotification(): Notification {
        val title = context.getString(R.string.notification_failed_to_notify_family_title)
        val body = context.getString(R.string.notification_failed_to_notify_family_text)
        val mainActivityIntent = SplashActivity.createIntent(context)
        return NotificationCompat.Builder(
            context,
            FamilyZensaBex.name
        )
            .setContentTitle(context.getString(R.string.selterix_notification_title_android))
            .setContentText("$title\n$body")
            .applyBrandedIcon(R.drawable.ic_notification_family_child_alone_failed)
            .setColor(ContextCompat.getColor(context, R.color.tangerine))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
            )
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    mainActivityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setSound(
                SoundUriProvider.soundUriFor(
                    notificationSoundHelper.fallbackSoundFor(FamilyZensaBex),
                    context
                )
            )
            .build()
    }

    private fun postNotification(
        notification: Notification
    ) {
        // A fixed NOTIFY_FAMILY_FAILURE id makes a later post replace the alert on screen rather
        // than stack a second one.
        notificationManager.notifyIfPermitted(
            context,
            NotificationId.NOTIFY_FAMILY_FAILURE.code,
            notification
        )
    }

    override fun handle(request: StatusEvent) {
        // The when is returned as a value, so it must cover every StatusEvent case, and a new
        // subtype will not compile until it is handled here.
        return when (request) {
            is StatusEvent.FirstStatus -> {
                postNotification(buildNotification())
            }
            StatusEvent.SecondStatus -> {
                // Nothing to post for this status
            }
        }
    }

}
