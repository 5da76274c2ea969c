/*
 * Warns that a clip came unbuckled. handle posts a notification for the clip, then broadcasts an
 * in-app action so a dialog can be shown for that clip type. The notification itself carries a
 * blank sound, while show plays the channel's alert sound separately through the sound player. The
 * request's spoken-notifications flag decides which sound is chosen. Ids come from the
 * CLIP_UNBUCKLED range, and the clip identifier serves as tag.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity

import app.alert.channel.ClipUnbuckled
import app.alert.channel.NotificationId
import app.alerts.applyBrandedIcon
import app.commands.DeviceIdentifier
import app.extension.notifyIfPermittedWithTag
import app.extension.SoundUriProvider
import app.notification.AlertSoundPlayer
import app.notification.NotificationSoundResolver
import app.selterix.command.ClipCommand
import app.selterix.command.ClipCommand.ScheduleClip

class ClipUnbuckledNotifier(
    private val notificationManager: NotificationManagerCompat,
    private val context: Context,
    private val notificationSoundPlayer: AlertSoundPlayer,
    private val notificationSoundHelper: NotificationSoundResolver
) : ClipUnbuckledHandler {
    private val notificationChannel = NotificationId.CLIP_UNBUCKLED.toRange()

    /**
     * isWarning receives the request's driving flag: true picks the buckled-error icon and false
     * the buckled-warning icon. Text and colour are the same in both cases.
     */
    private fun buildClipUnbuckledNotification(isWarning: Boolean): Notification {
        val content = context.getString(R.string.notification_clip_unbuckled)
        val intent = SplashActivity.createIntent(context)

        // The sound points at the raw blank resource, so the notification makes no audible alert
        // of its own; the audible alert is played in show instead.
        return NotificationCompat
            .Builder(context, ClipUnbuckled.name)
            .setContentTitle(context.getString(R.string.selterix_notification_title_android))
            .setContentText(content)
            .applyBrandedIcon(
                when (isWarning) {
                    true -> R.drawable.ic_notification_buckled_error
                    false -> R.drawable.ic_notification_buckled_warning
                }
            )
            .setColor(ContextCompat.getColor(context, R.color.tangerine))
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentIntent(PendingIntent.getActivity(
                context, 0, intent,
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT)
            )
            .setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.blank))
            .build()
    }

    private fun show(tag: String, notification: Notification, spokenNotificationsEnabled: Boolean) {
        // When the resolver returns null for this setting, no sound is played, but the
        // notification is still posted.
        notificationSoundHelper.soundResourceFor(ClipUnbuckled, spokenNotificationsEnabled)
            ?.let { soundId ->
                notificationSoundPlayer.playAlertSound(SoundUriProvider.uriFor(soundId, context))
            }

        val notificationId = notificationChannel.next()
        // Removing any notification with the same tag and id before posting makes the new warning
        // appear as a new notification.
        notificationManager.cancel(tag, notificationId)
        notificationManager.notifyIfPermittedWithTag(
            context, tag, notificationId, notification
        )
    }

    override fun handle(request: ClipCommand) {
        when (request) {
            is ScheduleClip -> {
                show(
                    request.clipIdentifier.identifier,
                    buildClipUnbuckledNotification(request.driving),
                    request.spokenNotificationsEnabled
                )

                // This when is an expression, so every DeviceIdentifier kind that can reach here
                // needs its own branch and action. The broadcast is limited to this app's package
                // and carries the clip identifier as device_identifier.
                val dialogAction = when (request.clipIdentifier) {
                    is DeviceIdentifier.Ss3Clip -> "com.pelrano.selterix.SHOW_DIALOG_SS3_CLIP_UNBUCKLED"
                    is DeviceIdentifier.Ss2Clip -> "com.pelrano.selterix.SHOW_DIALOG_SS2_CLIP_UNBUCKLED"
                }
                context.sendBroadcast(
                    Intent()
                        .putExtra("device_identifier", request.clipIdentifier.identifier)
                        .setAction(dialogAction)
                        .setPackage(context.packageName)
                )
            }
        }
    }
}
