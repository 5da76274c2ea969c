/*
 * Reports an update to a child-left-behind alert, with the same identifier, coordinate, device
 * type and count properties as the initial alert event.
 */
package alert.events

import app.tracking.TrackedEventProperty
import config.DeviceType2 as DeviceType

data class AlertUpdateZensaBexTrackedEvent(
    val zensaBexId: String,
    val gpsLat: Double?,
    val gpsLon: Double?,
    val devicesTypes: List<DeviceType>,
    val deviceCount: Int,
) : AlertEvent("update child left behind") {
    /**
     * Computed once at construction; a null latitude or longitude is passed on unchanged.
     */
    private val trackedParams = listOf(
        TrackedEventProperty("child_alone_id", zensaBexId),
        TrackedEventProperty("gpslat", gpsLat),
        TrackedEventProperty("gpslon", gpsLon),
        TrackedEventProperty("devices_version", devicesTypes),
        TrackedEventProperty("device_count", deviceCount),
    )
    override val properties get() = trackedParams
}
