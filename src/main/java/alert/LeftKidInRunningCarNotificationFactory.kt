/*
 * Builds the warning notification for a child left in a running car. A tap relaunches the app at
 * its splash screen in a fresh task, and the text, icon, channel and sound come from resources and
 * the channel object.
 */
package alert

import app.notification.NotificationSoundResolver
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alerts.applyBrandedIcon
import app.extension.SoundUriProvider
import app.alert.channel.NamedOrdinal
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity

class LeftKidInRunningCarNotificationFactory(
	private val context: Context,
	private val notificationSoundHelper: NotificationSoundResolver,
) {
	fun buildNotification(): Notification {
		val intent = SplashActivity.createIntent(context).apply {
			flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
		}

		// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and refreshes
		// its extras. FLAG_IMMUTABLE stops receivers from altering the intent.
		val pendingIntent = PendingIntent.getActivity(
			context,
			0,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
		)

		val channel: NamedOrdinal = app.alert.channel.LeftKidInRunningCar

		// The channel's name is used as the channel id, so it has to match a channel the app has
		// registered.
		return NotificationCompat.Builder(context, channel.name)
			.setContentTitle(context.getString(R.string.warning))
			.setContentText(context.getString(R.string.notification_left_kid_in_running_car_description_android))
			.applyBrandedIcon(R.drawable.ic_notification_buckled_warning)
			.setStyle(
				NotificationCompat.BigTextStyle()
					.bigText(context.getString(R.string.notification_left_kid_in_running_car_description_android)),
			)
			.setContentIntent(pendingIntent)
			.setSound(SoundUriProvider.uriFor(notificationSoundHelper.fallbackSoundFor(channel), context))
			.build()
	}
}
