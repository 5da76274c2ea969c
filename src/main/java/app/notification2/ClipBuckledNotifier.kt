/*
 * Posts a notification each time a clip is reported buckled, naming the product and, when known,
 * the child. handle unwraps the schedule payload and buildClipBuckledNotification forms the text.
 * show then posts the notification tagged with the seat identifier, under an id taken from the
 * CLIP_BUCKLED range.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity

import app.alert.channel.ClipBuckled
import app.alert.channel.NotificationId
import app.alerts.applyBrandedIcon
import app.extension.notifyIfPermittedWithTag
import app.extension.SoundUriProvider
import app.notification.NotificationSoundResolver
import app.selterix.command.ScheduleClipBuckledData
import app.selterix.command.ScheduleMessage
import app.selterix.command.ScheduleMessage.ScheduleMessageData

class ClipBuckledNotifier(
    private val notificationManager: NotificationManagerCompat,
    private val notificationSoundHelper: NotificationSoundResolver,
    private val context: Context
) : ClipBuckledHandler {
    /**
     * Source of notification ids for this notifier; each show call takes the next one.
     */
    private val notificationChannel = NotificationId.CLIP_BUCKLED.toRange()

    private fun buildClipBuckledNotification(data: ScheduleClipBuckledData): Notification {
        val intent = SplashActivity.createIntent(context)
        // A null or empty child name falls back to notification_clip_buckled_no_name, which
        // carries only the product name. Any non-empty child name uses
        // notification_clip_buckled_full with the product name first and the child name second.
        val content =
            if (data.childName.isNullOrEmpty()) {
                context.getString(R.string.notification_clip_buckled_no_name, data.productName)
            } else {
                context.getString(
                    R.string.notification_clip_buckled_full,
                    data.productName,
                    data.childName
                )
            }

        return NotificationCompat
            .Builder(context, ClipBuckled.name)
            .setContentTitle(context.getString(R.string.selterix_notification_title_android))
            .setContentText(content)
            .applyBrandedIcon(R.drawable.ic_notification_buckled_ok)
            .setColor(ContextCompat.getColor(context, R.color.green_blue))
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentIntent(PendingIntent.getActivity(
                context, 0, intent,
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT)
            )
            .setOnlyAlertOnce(true)
            .setSound(SoundUriProvider.uriFor(
                notificationSoundHelper.fallbackSoundFor(ClipBuckled),
                context)
            )
            .build()
    }

    private fun show(tag: String, notification: Notification) {
        val notificationId = notificationChannel.next()
        // Any notification already posted under the same tag and id is removed first. The new one
        // is then posted fresh instead of as an update, so it can alert again despite
        // setOnlyAlertOnce.
        notificationManager.cancel(tag, notificationId)
        notificationManager.notifyIfPermittedWithTag(
            context, tag, notificationId, notification
        )
    }

    override fun handle(request: ScheduleMessage) {
        when (request) {
            is ScheduleMessageData -> show(
                request.payload.seatIdentifier, buildClipBuckledNotification(request.payload)
            )
        }
    }
}
