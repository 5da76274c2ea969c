/*
 * Once per engine start, compares how many registered clips are buckled with the limit kept in
 * SensorSettingsRepository, and warns when the limit is higher. alertSent latches after the first
 * check in a ride. Engine off, connect and disconnect each clear it and withdraw the notification,
 * so a new check runs on the next ride.
 */
package alert

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.alert.channel.NotificationId
import app.extension.notifyIfPermitted
import events.NumberOfClipsAlertEvent
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice
import preferences.store.SensorSettingsRepository
import tracking2.AnalyticsTracker

class NumberOfClipsNotifier(
	private val context: Context,
	private val tracker: AnalyticsTracker,
	private val numberOfClipsNotificationFactory: NumberOfClipsNotificationFactory,
	private val notificationManagerCompat: NotificationManagerCompat,
	private val accountSelteRixServiceStore: SensorSettingsRepository,
) {

	private var alertSent = false

	suspend fun checkNumberOfClips(
		obdDevice: SensorDevice?,
		car: Car,
		clipsByAddress: Map<String, CalraZo>,
	) {
		val buckledRegisteredClipCount =
			clipsByAddress.count { it.value.isBuckled && it.value.isRegistered }

		if (car.isStarted) {
			if (buckledRegisteredClipCount > 0) {
				// The check happens at the first snapshot that has a buckled clip, so clips
				// buckled later in the same ride are not counted.
				if (!alertSent) {
					alertSent = true

					val unbuckledClipsCount = accountSelteRixServiceStore.getAnalyzerLimit()
					// With limit 3 and 2 buckled clips, this warns with 2 and 3 and then stores 2.
					// On the next ride, 2 buckled clips no longer trigger a warning, while 3
					// buckled clips just raise the limit to 3.
					if (unbuckledClipsCount > buckledRegisteredClipCount) {
						notificationManagerCompat.notifyIfPermitted(
							context = context,
							notificationId = NotificationId.NUMBER_OF_CLIPS.code,
							notification = numberOfClipsNotificationFactory.buildNumberOfClipsNotification(
								clipCount = buckledRegisteredClipCount,
								limit = unbuckledClipsCount,
							),
						)
						tracker.track(
							NumberOfClipsAlertEvent(
								unbuckledClipsCount,
								buckledRegisteredClipCount,
							),
						)
					}

					// Set the analyzer limit to the number of already buckled clips
					accountSelteRixServiceStore.setAnalyzerLimit(limit = buckledRegisteredClipCount)
				}
			}
		} else {
			cancelNotification()
			alertSent = false
		}
	}

	fun onDeviceConnected(obdDevice: SensorDevice) {
		alertSent = false
		cancelNotification()
	}

	fun onDeviceDisconnected(obdDevice: SensorDevice) {
		alertSent = false
		cancelNotification()
	}

	private fun cancelNotification() {
		notificationManagerCompat.cancel(NotificationId.NUMBER_OF_CLIPS.code)
	}
}
