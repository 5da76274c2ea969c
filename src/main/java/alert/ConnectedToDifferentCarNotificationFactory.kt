/*
 * Builds the notification shown when a device reports a car other than the stored one; tapping it
 * restarts the app at the splash screen. Title, body and icon come from resources, and the sound
 * comes from the sound resolver's fallback for this channel. The channel id is the name of
 * ConnectedToDifferentCar.
 */
package alert

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alert.channel.ConnectedToDifferentCar
import app.alerts.applyBrandedIcon
import app.extension.SoundUriProvider
import app.notification.NotificationSoundResolver
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity

class ConnectedToDifferentCarNotificationFactory(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundResolver
) {

    fun buildNotification(): Notification {
        val intent = SplashActivity.createIntent(context).apply {
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
            // drops any existing task, so the app opens fresh from the splash screen.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated builds reuse one pending intent
        // and replace its extras. FLAG_IMMUTABLE prevents the receiving side from altering the
        // intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(
            context,
            ConnectedToDifferentCar.name
        )
            .setContentTitle(context.getString(R.string.notification_connected_to_different_car_title_android))
            .setContentText(context.getString(R.string.notification_connected_to_different_car_description_android))
            .applyBrandedIcon(R.drawable.ic_notification_error)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(context.getString(R.string.notification_connected_to_different_car_description_android))
            )
            .setContentIntent(pendingIntent)
            .setSound(SoundUriProvider.soundUriFor(notificationSoundHelper.fallbackSoundFor(ConnectedToDifferentCar), context))
            .build()
    }
}
