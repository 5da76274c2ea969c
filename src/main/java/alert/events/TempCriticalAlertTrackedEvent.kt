/*
 * Reports a critical temperature alert with the temperature in degrees Celsius and the affected
 * device types, both fixed when the event is built.
 */
package alert.events

import app.tracking.TrackedEventProperty
import config.DeviceType2 as DeviceType

data class TempCriticalAlertTrackedEvent(val temperatureCelsius: Int, val devicesType: List<DeviceType>) : AlertEvent("alert temp critical") {
    private val trackedParams = listOf(
        TrackedEventProperty("temp", temperatureCelsius),
        TrackedEventProperty("devices_version", devicesType),
    )

    override val properties get() = trackedParams
}
