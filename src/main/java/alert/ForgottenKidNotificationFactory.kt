/*
 * Builds the forgotten-kid early-warning notification. It takes the plural clip text for the
 * count, removes double quotes from it and inserts it into the description. Tapping the
 * notification opens SplashActivity in a fresh task. The channel is ZensaBex, and the sound is
 * that channel's fallback sound.
 */
package alert

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alert.channel.ZensaBex
import app.alerts.applyBrandedIcon
import app.extension.SoundUriProvider
import app.notification.NotificationSoundResolver
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity

class ForgottenKidNotificationFactory(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundResolver,
) {
    fun createNotification(clipCount: Int): Notification {
        val clipText = context.resources.getQuantityString(R.plurals.chest_clip_plural, clipCount, clipCount)
        // Strips every double-quote character from the plural text before it is placed into the
        // description string.
        val fixedClipName = StringBuilder().apply {
            clipText.forEach {
                if (it != '"') append(it)
            }
        }.toString()
        val contentText = context.getString(
            R.string.notification_forgotten_kid_early_warning_description_android,
            fixedClipName
        )
        val intent = SplashActivity.createIntent(context)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent each time and refreshes
        // its extras; FLAG_IMMUTABLE stops others from changing it.
        val contentIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channel = ZensaBex
        // The channel's name serves as the channel id passed to the builder.
        val builder = NotificationCompat.Builder(context, channel.name)
            .setContentTitle(context.getString(R.string.warning))
            .setContentText(contentText)
            .applyBrandedIcon(R.drawable.ic_notification_buckled_warning)
            .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
            .setContentIntent(contentIntent)
            .setSound(
                SoundUriProvider.uriFor(notificationSoundHelper.fallbackSoundFor(channel), context),
            )

        return builder.build()
    }
}
