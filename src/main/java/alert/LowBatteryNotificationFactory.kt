/*
 * Builds the low-battery warning notification, which opens the splash screen in a fresh task on
 * tap. Title, text and icon come from resources, and the sound is the battery channel's fallback.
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

class LowBatteryNotificationFactory(
	private val context: Context,
	private val notificationSoundHelper: NotificationSoundResolver,
) {

	fun buildNotification(): Notification {
		val intent = SplashActivity.createIntent(context).apply {
			flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
		}

		// FLAG_IMMUTABLE is required for apps targeting Android 12 and newer. FLAG_UPDATE_CURRENT
		// replaces the extras of an existing matching pending intent.
		val pendingIntent = PendingIntent.getActivity(
			context,
			0,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
		)

		val channel: NamedOrdinal = app.alert.channel.Battery

		// BigTextStyle repeats the description so the full text shows when expanded. The builder's
		// sound only applies below Android 8, because from Android 8 the channel decides the
		// sound.
		return NotificationCompat.Builder(context, channel.name)
			.setContentTitle(context.getString(R.string.warning))
			.setContentText(context.getString(R.string.notification_low_battery_description_android))
			.applyBrandedIcon(R.drawable.ic_notification_battery_low_warning)
			.setStyle(
				NotificationCompat.BigTextStyle()
					.bigText(context.getString(R.string.notification_low_battery_description_android)),
			)
			.setContentIntent(pendingIntent)
			.setSound(SoundUriProvider.uriFor(notificationSoundHelper.fallbackSoundFor(channel), context))
			.build()
	}
}
