/*
 * Sends analytics events when a car's trip starts and when it stops. Each event is tagged with how
 * many chest clips are in use and, when one is available, the last location. Two flags, reset by
 * resetTracking and onDeviceDisconnected, keep each start and each stop from being logged more
 * than once per trip.
 */
package alert

import app.location.LastLocationProvider
import app.vehicle.VehicleMovingNoLocation
import app.vehicle.VehicleMovingWithLocation
import app.vehicle.VehicleStoppedNoLocation
import app.vehicle.VehicleStoppedWithLocation
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice
import tracking2.AnalyticsTracker

class StartStopLogger(
    private val tracker: AnalyticsTracker,
    private val lastLocationInteractor: LastLocationProvider
) {


    /**
     * Both flags start null, and logStartStop compares them only with false or true. As a result,
     * nothing is logged until resetTracking or onDeviceDisconnected has set them to false. The two
     * flags are always set together.
     */
    private var tripActive: Boolean? = null
    private var startLogged: Boolean? = null

    suspend fun logStartStop(obdDevice: SensorDevice, car: Car, chestClips: Map<String, CalraZo>) {

        // Counts clips that are both buckled and registered; three clips with two of them buckled
        // and registered give 2.
        val inUseChestClipsCount = chestClips.values.count { it.isBuckled && it.isRegistered }

        // A trip begins only when the car is both started and moving. The flags flip even when no
        // clip is in use, so the stop is still detected and is logged only if clips are in use by
        // then.
        if (tripActive == false && car.isStarted && car.isMoving && startLogged == false) {

            tripActive = true
            startLogged = true

            if (inUseChestClipsCount > 0) {
                // The first lambda receives the location. The second runs when none is available
                // and logs the same count without coordinates.
                lastLocationInteractor.execute({ location ->
                    tracker.track(
                        VehicleMovingWithLocation(
                            location.latitude,
                            location.longitude,
                            inUseChestClipsCount
                        )
                    )
                }, {
                    tracker.track(
                        VehicleMovingNoLocation(
                            inUseChestClipsCount
                        )
                    )
                })
            }

        }

        // Requires the car to be neither started nor moving, so a started but stationary car
        // changes neither flag.
        if (tripActive == true && !car.isStarted && !car.isMoving && startLogged == true) {

            tripActive = false
            startLogged = false

            if (inUseChestClipsCount > 0) {
                lastLocationInteractor.execute({ location ->
                    tracker.track(
                        VehicleStoppedWithLocation(
                            location.latitude,
                            location.longitude,
                            inUseChestClipsCount
                        )
                    )
                }, {
                    tracker.track(
                        VehicleStoppedNoLocation(
                            inUseChestClipsCount
                        )
                    )
                })
            }

        }

    }

    fun resetTracking(obdDevice: SensorDevice) {
        tripActive = false
        startLogged = false
    }

    fun onDeviceDisconnected(obdDevice: SensorDevice) {
        tripActive = false
        startLogged = false
    }


}
