/*
 * Builds the warning shown when the stored limit is higher than the number of buckled clips. The
 * text fills in two plural phrases, one for the buckled count and one for the limit, and a tap
 * opens the FAQ manual page with the splash screen beneath it.
 */
package alert

import app.notification.NotificationSoundResolver
import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import androidx.core.app.NotificationCompat
import app.alerts.applyBrandedIcon
import app.extension.SoundUriProvider
import app.alert.channel.NamedOrdinal
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.manuals.detail.ManualDetailActivity
import com.pelrano.selterix.ui.splash.SplashActivity
import app.ui.manual.ManualDetailParameters
import app.ui.manual.HelpCategory
import app.soothing.mode.ProductSlug

class NumberOfClipsNotificationFactory(
	private val context: Context,
	private val notificationSoundHelper: NotificationSoundResolver,
) {
	fun buildNumberOfClipsNotification(clipCount: Int, limit: Int): Notification {
		// TaskStackBuilder stacks the intents in order, so pressing back on the manual page lands
		// on the splash screen instead of leaving the app.
		val deepLinkIntent: TaskStackBuilder = TaskStackBuilder.create(context).apply {
			addNextIntent(SplashActivity.createIntent(context))
			addNextIntent(
				ManualDetailActivity.createIntent(
					context,
					ManualDetailParameters(ProductSlug("sensor-safe-2.0"), HelpCategory.FAQ),
				),
			)
		}
		val pendingIntent = deepLinkIntent.getPendingIntent(
			0,
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
		)

		// getQuantityString picks the plural form for clipCount and fills it in with that same
		// number. For clipCount 1 and limit 2, the two phrases take the one and other forms in
		// English. Double quotes are stripped from each phrase.
		val clipText = context.resources.getQuantityString(
			R.plurals.chest_clip_plural,
			clipCount,
			clipCount,
		).replace("\"", "")

		val limitText = context.resources.getQuantityString(
			R.plurals.chest_clip_plural,
			limit,
			limit,
		).replace("\"", "")

		val notificationText = context.resources.getString(
			R.string.notification_number_of_clips_description_android,
			clipText,
			limitText,
		)

		val channel: NamedOrdinal = app.alert.channel.NumberOfClips

		return NotificationCompat.Builder(context, channel.name)
			.setContentTitle(context.getString(R.string.warning))
			.setContentText(notificationText)
			.applyBrandedIcon(R.drawable.ic_notification_error)
			.setStyle(
				NotificationCompat.BigTextStyle()
					.bigText(notificationText),
			)
			.setContentIntent(pendingIntent)
			.setSound(SoundUriProvider.uriFor(notificationSoundHelper.fallbackSoundFor(channel), context))
			.build()
	}
}
