/*
 * Turns seat battery updates into low-battery or empty-battery notifications on the Battery
 * channel. handle picks the builder from the reported level and passes the result to show. show
 * posts it with the seat identifier as tag under one fixed id. Both builders open the splash
 * screen on tap and use the channel's fallback sound, and a NoSchedule request does nothing.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity

import app.alarm.view.ThresholdLevel
import app.alert.channel.Battery
import app.alert.channel.NotificationId
import app.alerts.applyBrandedIcon
import app.extension.notifyIfPermittedWithTag
import app.notification.NotificationSoundResolver
import app.selterix.command.ScheduleUpdate
import app.selterix.command.ScheduleUpdate.NoSchedule
import app.selterix.command.ScheduleUpdate.SeatBatteryUpdate
import app.extension.SoundUriProvider

class BatteryNotifier(
    private val notificationManager: NotificationManagerCompat,
    private val notificationSoundHelper: NotificationSoundResolver,
    private val context: Context
) : BatteryWarningHandler {

    private fun buildEmptyBatteryNotification(): Notification {
        val intent = SplashActivity.createIntent(context)

        // The tap opens the splash screen through a pending intent with request code 0 and
        // FLAG_UPDATE_CURRENT. Both battery builders therefore share one pending intent for the
        // same splash intent, refreshed with the newest extras. The sound is the resolver's
        // fallback for the Battery channel, turned into a uri by SoundUriProvider.
        return NotificationCompat
            .Builder(context, Battery.name)
            .setContentTitle(context.getString(R.string.selterix_notification_title_android))
            .setContentText(context.getString(R.string.user_notification_battery_empty_body))
            .applyBrandedIcon(R.drawable.ic_notification_battery_empty_error)
            .setOngoing(false)
            .setOnlyAlertOnce(true) // not to repeat sound or vibration when notification is updated
            .setVibrate(null) // no vibration
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setSound(
                SoundUriProvider.uriFor(
                    notificationSoundHelper.fallbackSoundFor(Battery),
                    context
                )
            )
            .build()
    }

    /**
     * Matches the empty-battery notification except for its own title, body and branded icon, plus
     * a launcher small icon set before the branded one.
     */
    private fun buildLowBatteryNotification(): Notification {
        val intent = SplashActivity.createIntent(context)

        return NotificationCompat
            .Builder(context, Battery.name)
            .setContentTitle(context.getString(R.string.user_notification_battery_low_title))
            .setContentText(context.getString(R.string.user_notification_battery_low_body))
            .setSmallIcon(R.mipmap.ic_launcher)
            .applyBrandedIcon(R.drawable.ic_notification_battery_low_warning)
            .setOngoing(false)
            .setOnlyAlertOnce(true) // not to repeat sound or vibration when notification is updated
            .setVibrate(null) // no vibration
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setSound(
                SoundUriProvider.uriFor(
                    notificationSoundHelper.fallbackSoundFor(Battery),
                    context
                )
            )
            .build()
    }

    /**
     * Every battery notification shares the LOW_BATTERY_SS3 id, so the tag keeps seats apart. A
     * new warning for the same seat replaces the earlier one; for example, a LOW notice is
     * replaced by a later EMPTY one. A different seat gets its own notification.
     */
    private fun show(tag: String, notification: Notification) {
        notificationManager.notifyIfPermittedWithTag(
            context, tag, NotificationId.LOW_BATTERY_SS3.code, notification
        )
    }

    override fun handle(request: ScheduleUpdate) {
        when (request) {
            is SeatBatteryUpdate -> show(
                request.seatIdentifier,
                when (request.batteryLevel) {
                    ThresholdLevel.LOW -> buildLowBatteryNotification()
                    ThresholdLevel.EMPTY -> buildEmptyBatteryNotification()
                    // NORMAL has no notification. Reaching this branch throws
                    // IllegalStateException out of handle, so callers must leave NORMAL levels
                    // out.
                    ThresholdLevel.NORMAL -> throw IllegalStateException("Battery warning with NORMAL level should not be shown!")
                }
            )
            NoSchedule -> Unit // no op
        }
    }
}
