/*
 * Warns when the engine is running, the car is standing still and at least one registered clip is
 * buckled. updateState caches the clip count and the car's started and moving flags from each
 * snapshot. maybeNotify reads that cache, and reset clears it and withdraws the warning, so
 * maybeNotify only sees what the latest updateState or reset left behind. After posting, it
 * requests a last-known location, and the result only goes to analytics.
 */
package alert

import events.LocationFailedEvent
import events.LocationFoundEvent
import android.content.Context
import android.location.Location
import app.extension.notifyIfPermitted
import app.location.LastLocationProvider as LastLocationInteractor
import app.alert.channel.NotificationId
import ble.SensorDeviceManager as ObdBluetoothAdapter
import app.obd.sync.SensorDeviceManager as ObdSyncSettingsStore
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice
import androidx.core.app.NotificationManagerCompat
import tracking2.AnalyticsTracker

class LeftKidInRunningCarMonitor(
	private val context: Context,
	private val notificationManagerCompat: NotificationManagerCompat,
	private val obdBluetoothAdapter: ObdBluetoothAdapter,
	private val lastLocationInteractor: LastLocationInteractor,
	private val internalSensorDeviceStore: ObdSyncSettingsStore,
	private val tracker: AnalyticsTracker,
	private val leftKidInRunningCarNotificationFactory: LeftKidInRunningCarNotificationFactory,
) {
	private var buckledClipCount: Int = 0
	private var carStarted: Boolean = false
	private var carMoving: Boolean = false

	suspend fun updateState(
		obdDevice: SensorDevice?,
		car: Car,
		clipsByAddress: Map<String, CalraZo>,
	) {
		// Counts clips that are both buckled and registered. With three clips, two of them buckled
		// and one of those unregistered, the count is 1.
		buckledClipCount = clipsByAddress.filter { it.value.isBuckled && it.value.isRegistered }.size
		carStarted = car.isStarted
		carMoving = car.isMoving
	}

	fun reset(obdDevice: SensorDevice) {
		buckledClipCount = 0
		carStarted = false
		carMoving = false
		notificationManagerCompat.cancel(NotificationId.LEFT_KID_IN_RUNNING_CAR.code)
	}

	fun maybeNotify(obdDevice: SensorDevice) {
		if (!obdBluetoothAdapter.isReady()) return
		// blockingFirst blocks the calling thread until the store emits its first list. With no
		// stored devices, nothing is shown.
		if (internalSensorDeviceStore.observeDeviceList().blockingFirst().isEmpty()) return

		// Warn when the engine runs while the car stands still with a buckled clip
		if (!carMoving && carStarted && buckledClipCount > 0) {
			notificationManagerCompat.notifyIfPermitted(
				context = context,
				notificationId = NotificationId.LEFT_KID_IN_RUNNING_CAR.code,
				notification = leftKidInRunningCarNotificationFactory.buildNotification(),
			)
			// This runs on every qualifying call, so each repeated call builds the notification
			// again and requests another location.
			requestLastLocation()
		}
	}

	private fun requestLastLocation() {
		lastLocationInteractor.execute(
			onSuccess = ::onLocationReceived,
			onError = ::onLocationFailed,
		)
	}

	private fun onLocationReceived(location: android.location.Location) {
		tracker.track(
			LocationFoundEvent(
				lat = location.latitude,
				lng = location.longitude,
			),
		)
	}

	private fun onLocationFailed(exception: Throwable) {
		tracker.track(LocationFailedEvent())
	}
}
