/*
 * Builds the notification shown after the family has been told about a forgotten kid. Tapping it
 * opens the splash screen as a fresh task, the same text is shown collapsed and expanded, and the
 * sound is the resolver's fallback for the FamilyZensaBex channel. Each call returns a new
 * Notification, and posting it is up to the caller.
 */
package app.bluetooth3

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alert.channel.FamilyZensaBex
import app.alert.channel.NamedOrdinal
import app.alerts.applyBrandedIcon
import app.extension.SoundUriProvider
import app.notification.NotificationSoundResolver
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity

/**
 * Builds the notification telling that the family was notified about a forgotten kid.
 */
class ForgottenKidNotificationBuilder(
        private val context: Context,
        private val notificationSoundHelper: NotificationSoundResolver
) {

    /**
     * Assembles the notification; tapping it opens the splash screen in a new task.
     */
    fun buildForgottenKidNotification(): Notification {
        val intent = SplashActivity.createIntent(context).apply {
            // NEW_TASK allows the start from this non-activity context, and CLEAR_TASK removes the
            // existing task so the splash screen becomes its root.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, repeated builds share one PendingIntent and
        // its extras are replaced each time.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val channel: NamedOrdinal = FamilyZensaBex

        // The channel's name is used as the channel ID, so a channel with that ID must exist for
        // the notification to show on newer Android versions.
        return NotificationCompat.Builder(context, channel.name)
                .setContentTitle(context.getString(R.string.notification_forgotten_kid_family_notified_info_android))
                .setContentText(context.getString(R.string.notification_forgotten_kid_family_notified_text_android))
                .applyBrandedIcon(R.drawable.ic_notifications_default)
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(context.getString(R.string.notification_forgotten_kid_family_notified_text_android)))
                .setContentIntent(pendingIntent)
                .setSound(SoundUriProvider.uriFor(notificationSoundHelper.fallbackSoundFor(channel), context))
                .build()
    }
}
