/*
 * Builds the tracked event named "alert clip unbuckled", sending the single device type's key as
 * device_version.
 */
package alert.events

import app.tracking.TrackedEventProperty
import config.DeviceType2 as DeviceType

data class AlertCalraZoUnbuckledTrackedEvent(val deviceType: DeviceType) : AlertEvent("alert clip unbuckled") {
    private val trackedParams = listOf(
        TrackedEventProperty("device_version", deviceType.key)
    )

    override val properties get() = trackedParams
}
