/*
 * Finishes the ride for feedback when the car goes from moving to stopped, comparing each
 * snapshot's moving flag with the previous one.
 */
package alert

import app.feedback4.FeedbackTimestampUpdater
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice

class RideFinishChecker(
	private val finishRideForFeedbackUseCase: FeedbackTimestampUpdater,
) {
	/**
	 * Starts as false, so the first snapshot never finishes a ride. Connect and disconnect don't
	 * reset it.
	 */
	private var wasCarMoving = false

	suspend fun checkRideFinish(
		obdDevice: SensorDevice?,
		car: Car,
		clipsByAddress: Map<String, CalraZo>,
	) {
		// Only interested in situations where the car was moving but is now stationary
		val hasStoppedMoving = wasCarMoving && !car.isMoving
		if (hasStoppedMoving) {
			finishRideForFeedbackUseCase.updateFeedback()
		}

		wasCarMoving = car.isMoving
	}

	fun onDeviceConnected(obdDevice: SensorDevice) {
	}

	fun onDeviceDisconnected(obdDevice: SensorDevice) {
	}
}
