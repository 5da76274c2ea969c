/*
 * Builds the battery-empty notification. Tapping it reopens the app at the splash screen in a
 * fresh task, and its sound is the resolver's fallback sound for the Battery channel, turned into
 * a URI.
 */
package alert

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alert.channel.Battery
import app.alerts.applyBrandedIcon
import app.extension.SoundUriProvider
import app.notification.NotificationSoundResolver
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity

class EmptyBatteryNotificationFactory(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundResolver
) {

    fun buildNotification(): Notification {
        val notificationIntent = SplashActivity.createIntent(context).apply {
            // NEW_TASK lets an activity start from a non-activity context, and CLEAR_TASK drops
            // the existing task, so the app restarts from the splash screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, every build reuses and refreshes one
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channel = Battery
        // The channel name serves as the channel ID, so it must match the ID the channel was
        // registered under.
        return NotificationCompat.Builder(context, channel.name)
            .setContentTitle(context.getString(R.string.user_notification_battery_empty_title))
            .setContentText(context.getString(R.string.user_notification_battery_empty_body))
            .applyBrandedIcon(R.drawable.ic_notification_battery_empty_error)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(context.getString(R.string.user_notification_battery_empty_body))
            )
            .setContentIntent(pendingIntent)
            .setSound(
                SoundUriProvider.uriFor(
                    notificationSoundHelper.fallbackSoundFor(channel),
                    context
                )
            )
            .build()
    }
}
