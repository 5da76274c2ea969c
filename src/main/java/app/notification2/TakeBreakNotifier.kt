/*
 * Shows or removes the take-break reminder, keyed by NotificationId.TAKE_BREAK. A
 * SpokenNotificationSchedule request builds a fixed reminder on the TakeBreak channel. It may play
 * an extra alert sound, then posts the reminder, replacing any earlier one with the same id. A
 * SpokenNotificationNone request cancels that id.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity

import app.alert.channel.NotificationId
import app.alert.channel.TakeBreak
import app.alerts.applyBrandedIcon
import app.extension.notifyIfPermitted
import app.extension.SoundUriProvider
import app.notification.AlertSoundPlayer
import app.notification.NotificationSoundResolver
import app.selterix.command.SpokenNotificationState as TakeBreakNotificationState

class TakeBreakNotifier(
    private val notificationManager: NotificationManagerCompat,
    private val notificationSoundPlayer: AlertSoundPlayer,
    private val notificationSoundHelper: NotificationSoundResolver,
    private val context: Context,
) : TakeBreakNotificationHandler {
    /**
     * Text, icon and colour are fixed, so every reminder looks the same; only the extra sound in
     * postNotification depends on the request.
     */
    private fun buildNotification(): Notification {
        val takeBreakNotification = context.getString(R.string.buckled_too_long_notification_android)
        val mainActivityIntent = SplashActivity.createIntent(context)
        // One object gives both the channel id and the fallback sound attached to the
        // notification.
        val channel = TakeBreak
        return NotificationCompat
            .Builder(context, channel.name)
            .setContentTitle(context.getString(R.string.selterix_notification_title_android))
            .setContentText(takeBreakNotification)
            .applyBrandedIcon(R.drawable.ic_notification_buckled_too_long)
            .setColor(ContextCompat.getColor(context, R.color.tangerine))
            .setStyle(NotificationCompat.BigTextStyle().bigText(takeBreakNotification))
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    mainActivityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            ).setSound(
                SoundUriProvider.uriFor(notificationSoundHelper.fallbackSoundFor(channel), context),
            ).build()
    }

    /**
     * Cancelling an id with nothing posted under it has no effect, so a None request is harmless
     * when no reminder is showing.
     */
    private fun cancelNotification() {
        notificationManager.cancel(NotificationId.TAKE_BREAK.code)
    }

    /**
     * The extra sound plays only when soundResourceFor returns a resource for the TakeBreak
     * channel with enableAudio passed as alternateSound, and it plays before the post.
     */
    private fun postNotification(
        notification: Notification,
        enableAudio: Boolean,
    ) {
        // optional sound / noticification beep
        notificationSoundHelper.soundResourceFor(notificationChannelId = TakeBreak, alternateSound = enableAudio)?.let {
            notificationSoundPlayer.playAlertSound(SoundUriProvider.uriFor(it, context))
        }
        notificationManager.notifyIfPermitted(context, NotificationId.TAKE_BREAK.code, notification)
    }

    /**
     * Schedule passes spokenNotificationsEnabled on as the audio switch; None only cancels and
     * plays nothing.
     */
    override fun handle(request: TakeBreakNotificationState) {
        when (request) {
            is TakeBreakNotificationState.SpokenNotificationSchedule ->
                postNotification(buildNotification(), request.spokenNotificationsEnabled)
            is TakeBreakNotificationState.SpokenNotificationNone -> cancelNotification()
        }
    }
}
