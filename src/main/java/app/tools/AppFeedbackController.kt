/*
 * Turns a device shake into a Firebase App Distribution feedback notification.
 * listenForUserFeedback registers a lifecycle observer that starts and stops the shake detector,
 * and each detected shake calls showFeedbackPrompt.
 */
package app.tools

import android.Manifest
import android.content.Context
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.extension.hasPermission
import com.google.firebase.appdistribution.InterruptionLevel
import com.google.firebase.appdistribution.ktx.appDistribution
import com.google.firebase.ktx.Firebase
import com.squareup.seismic.ShakeDetector

internal class AppFeedbackController(
	private val context: Context,
	private val lifecycle: Lifecycle,
	private val sensorManager: SensorManager,
	private val enabled: Boolean
) {
	private val shakeListener = ShakeDetector.Listener { this.showFeedbackPrompt() }
	private val shakeDetector = ShakeDetector(shakeListener)
		.apply { this.setSensitivity(11) }

	// Shake detection runs only while the lifecycle is started.
	private val lifecycleObserver = LifecycleEventObserver { _, event ->
		when (event) {
			Lifecycle.Event.ON_START -> shakeDetector.start(sensorManager, SensorManager.SENSOR_DELAY_NORMAL)
			Lifecycle.Event.ON_STOP -> shakeDetector.stop()
			else -> Unit
		}
	}

	fun listenForUserFeedback() {
		// When disabled, the observer is never registered, so the detector never starts.
		if (!enabled) {
			return
		}

		// addObserver replays lifecycle events up to the current state, so if the lifecycle is
		// already started, detection begins at once.
		lifecycle.addObserver(lifecycleObserver)
	}

	private fun showFeedbackPrompt() {
		// Without the permission, a shake is silently ignored.
		if (context.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
			Firebase
				.appDistribution
				.showFeedbackNotification("Give feedback", InterruptionLevel.HIGH)
		}
	}
}
