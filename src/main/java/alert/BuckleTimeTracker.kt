package alert

import app.feedback4.FeedbackTimestampUpdater
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

class BuckleTimeTracker(
	private val finishRideForFeedbackUseCase: FeedbackTimestampUpdater,
	private val clock: Clock,
) {
	/**
	 * Maps a registered clip address to when it was first seen buckled. The time is kept while the
	 * clip stays registered and is not dropped, even across an unbuckle and rebuckle.
	 */
	private val clipBuckleTimes = mutableMapOf<String, Instant>()

	suspend fun updateBuckleTimes(
		obdDevice: SensorDevice?,
		car: Car,
		clipsByAddress: Map<String, CalraZo>,
	) {
		val now = clock.instant()
		val registeredClipsByAddress = clipsByAddress.filter { it.value.isRegistered }

		// Remove any clips that are no longer registered
		clipBuckleTimes.entries.removeIf { !registeredClipsByAddress.containsKey(it.key) }

		// Record the buckle time for any clips that have not been recorded yet
		registeredClipsByAddress
			.filter { it.value.isBuckled && !clipBuckleTimes.containsKey(it.key) }
			.forEach { clipBuckleTimes[it.key] = now }

		// Drop every clip first seen buckled more than 5 minutes ago that is now unbuckled
		var hasUpdatedBuckleTimes = false
		registeredClipsByAddress.forEach { clipIdAndClip ->
			val clipId = clipIdAndClip.key
			val clip = clipIdAndClip.value

			// A clip without a recorded time falls back to now, so it cannot be dropped in this
			// call.
			val recordedBuckleTime = clipBuckleTimes[clipId] ?: now

			// True once more than 5 mins have passed since the recorded buckle time
			val recentlyBuckled = recordedBuckleTime.plus(5, ChronoUnit.MINUTES).isBefore(now)

			// For example, first seen buckled at minute 0 and seen unbuckled at minute 6, it is
			// dropped. Seen unbuckled at minute 4, it keeps its minute-0 time.
			if (!clip.isBuckled && recentlyBuckled) {
				clipBuckleTimes.remove(clipId)
				hasUpdatedBuckleTimes = true
			}
		}

		// A clip buckled for more than 5 minutes was unbuckled, finish the ride
		if (hasUpdatedBuckleTimes) {
			// Runs once per update, however many clips were dropped.
			finishRideForFeedbackUseCase.updateFeedback()
		}
	}

	fun onDeviceConnected(obdDevice: SensorDevice) {
	}

	fun onDeviceDisconnected(obdDevice: SensorDevice) {
	}
}
