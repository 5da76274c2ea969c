/*
 * Turns TemperatureCommand requests into a critical temperature alert. A Schedule request builds a
 * notification whose text and small icon depend on whether the level is COLD or HOT. It may play
 * an extra alert sound through the player, then posts under the CRITICAL_TEMPERATURE id, so a
 * later Schedule replaces the one on screen. A ResetTemperature request does nothing and leaves
 * any posted alert in place.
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

import app.alarm.view.ClimateMode
import app.alert.channel.NotificationId
import app.alert.channel.Temperature
import app.alerts.applyBrandedIcon
import app.notification.AlertSoundPlayer
import app.notification.NotificationSoundResolver
import app.selterix.command.TemperatureCommand
import app.extension.notifyIfPermitted
import app.extension.SoundUriProvider

class CriticalTemperatureNotifier(
    private val notificationManager: NotificationManagerCompat,
    private val context: Context,
    private val notificationSoundPlayer: AlertSoundPlayer,
    private val notificationSoundHelper: NotificationSoundResolver,
) : NotificationHandler {
    /**
     * Precondition: the request's level must be COLD or HOT. COMFORT throws an Error, which is not
     * an Exception subclass, so catch (e: Exception) blocks around the caller will not stop it.
     */
    private fun buildNotification(request: TemperatureCommand.Schedule): Notification {
        val mainActivityIntent = SplashActivity.createIntent(context)
        val notificationText =
            when (request.temperature.temperatureLevel) {
                ClimateMode.COLD -> context.getString(R.string.notification_temperature_too_low_description_android)
                ClimateMode.HOT -> context.getString(R.string.notification_temperature_too_high_description_android)
                ClimateMode.COMFORT ->
                    throw Error(
                        "Critical temperature notification should not be shown for comfort temperature level",
                    )
            }
        // Chosen by the same level as the text; if a ClimateMode value is added, both when
        // expressions need a matching branch.
        val smallIconDrawableId =
            when (request.temperature.temperatureLevel) {
                ClimateMode.COLD -> R.drawable.ic_notification_temperature_low_error
                ClimateMode.HOT -> R.drawable.ic_notification_temperature_error
                ClimateMode.COMFORT ->
                    throw Error(
                        "Critical temperature notification should not be shown for comfort temperature level",
                    )
            }

        // The Temperature object is used both for the channel id (its name) and for the fallback
        // sound, so the notification's channel and its built-in sound come from one source.
        val channel = Temperature
        // Tapping the notification opens SplashActivity; request code 0 with FLAG_UPDATE_CURRENT
        // reuses and updates any matching PendingIntent, and FLAG_IMMUTABLE keeps receivers from
        // changing the intent.
        return NotificationCompat
            .Builder(context, channel.name)
            .setContentTitle(context.getString(R.string.selterix_notification_title_android))
            .setContentText(notificationText)
            .applyBrandedIcon(smallIconDrawableId)
            .setColor(ContextCompat.getColor(context, R.color.reddish_pink))
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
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
     * Plays the extra sound first, and only when soundResourceFor returns a resource for the
     * Temperature channel with enableAudio passed as alternateSound. It then posts the
     * notification, which also carries the channel's fallback sound set in buildNotification.
     */
    private fun postNotification(
        notification: Notification,
        enableAudio: Boolean,
    ) {
        // optional sound / notification beep
        notificationSoundHelper.soundResourceFor(notificationChannelId = Temperature, alternateSound = enableAudio)?.let {
            notificationSoundPlayer.playAlertSound(SoundUriProvider.uriFor(it, context))
        }
        // Posting is left to notifyIfPermitted, so the permission check is not repeated here.
        notificationManager.notifyIfPermitted(context, NotificationId.CRITICAL_TEMPERATURE.code, notification)
    }

    override fun handle(request: TemperatureCommand) {
        when (request) {
            is TemperatureCommand.Schedule ->
                postNotification(buildNotification(request), request.spokenNotificationEnabled)
            // Resetting does not cancel the posted alert; it stays until the user dismisses it or
            // another Schedule replaces it.
            TemperatureCommand.ResetTemperature -> { /* nothing to do here */ }
        }
    }
}
