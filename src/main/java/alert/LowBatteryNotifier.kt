/*
 * Alerts at most once every five minutes while any registered clip in a snapshot reports low
 * battery, and logs an analytics event for each alert. lastNotifiedTime is the only state and
 * lives in memory, so the throttle starts over with each new instance.
 */
package alert

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.alert.channel.NotificationId
import app.extension.notifyIfPermitted
import alert.events.LowBatteryAlertTrackedEvent
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice
import config.DeviceType2
import tracking2.AnalyticsTracker
import java.time.Clock
import java.util.concurrent.TimeUnit

class LowBatteryNotifier(
	private val clock: Clock,
	private val context: Context,
	private val notificationManagerCompat: NotificationManagerCompat,
	private val tracker: AnalyticsTracker,
	private val lowBatterySS2ClipNotificationFactory: LowBatteryNotificationFactory,
) {
	private var lastNotifiedTime: Long = 0L

	suspend fun checkLowBattery(
		obdDevice: SensorDevice?,
		car: Car,
		clipsByAddress: Map<String, CalraZo>,
	) {
		// Returns early on an empty map, where any() would also be false.
		if (clipsByAddress.isEmpty()) return
		val isDeviceLowBattery = clipsByAddress.any { it.value.isLowBattery && it.value.isRegistered }
		// The later time has to be strictly greater. With lastNotifiedTime 1,000,000 and the
		// 300,000 ms interval, the next alert needs clock.millis() above 1,300,000. The starting
		// value of 0 lets the first alert through at once.
		if (isDeviceLowBattery) {
			// Alert at most once per reminder interval
			if (lastNotifiedTime + REMINDER_INTERVAL_MILLIS < clock.millis()) {
				notifyLowBattery()
				tracker.track(LowBatteryAlertTrackedEvent(DeviceType2.SS2_DEVICE_TYPE))
				// The clock is read again after posting, so the window starts when the alert went
				// out.
				lastNotifiedTime = clock.millis()
			}
		}
	}

	fun onDeviceConnected(obdDevice: SensorDevice) {
	}

	fun onDeviceDisconnected(obdDevice: SensorDevice) {
	}

	private fun notifyLowBattery() {
		notificationManagerCompat.notifyIfPermitted(
			context = context,
			notificationId = NotificationId.LOW_BATTERY.code,
			notification = lowBatterySS2ClipNotificationFactory.buildNotification(),
		)
	}

	companion object {
		private val REMINDER_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5)
	}
}
