/*
 * Builds the notification shown when power-save mode turns on. Tapping it opens the splash screen
 * in a fresh task. It is posted on the System channel with that channel's fallback sound.
 */
package app.powersave

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alert.channel.System
import app.alerts.applyBrandedIcon
import app.extension.SoundUriProvider
import app.notification.NotificationSoundResolver
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity

class PowerSavingNotificationFactory(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundResolver
) {
    fun buildNotification(): Notification {
        // NEW_TASK is needed to start an activity from this non-activity context. CLEAR_TASK drops
        // any existing back stack.
        val intent = SplashActivity.createIntent(context)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and refreshes
        // its extras. FLAG_IMMUTABLE keeps it unchanged by other apps.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // The channel id is the name of the System object.
        val notificationChannelId = System.name

        val builder = NotificationCompat.Builder(context, notificationChannelId)

        builder.setContentTitle(context.getString(R.string.notification_power_saving_title_android))
        builder.setContentText(context.getString(R.string.notification_power_saving_text_android))
        builder.applyBrandedIcon(R.drawable.ic_notification_battery_empty_error)
        // The same text is repeated here so it shows in full when the notification is expanded,
        // instead of being truncated to one line.
        builder.setStyle(
            NotificationCompat.BigTextStyle().bigText(
                context.getString(R.string.notification_power_saving_text_android)
            )
        )

        builder.setContentIntent(pendingIntent)
        // The sound is resolved from the resolver's fallback for the System channel, turned into a
        // URI by SoundUriProvider.
        builder.setSound(SoundUriProvider.uriFor(notificationSoundHelper.fallbackSoundFor(System), context))

        return builder.build()
    }
}
