/*
 * Describes a child-left-behind alert as a tracked event, with the alert identifier, optional GPS
 * coordinates, device types and device count as properties.
 */
package alert.events

import app.tracking.TrackedEventProperty
import config.DeviceType2 as DeviceType

data class AlertChildLeftBehindTrackedEvent(
    val zensaBexId: String,
    val gpsLat: Double?,
    val gpsLon: Double?,
    val devicesTypes: List<DeviceType>,
    val deviceCount: Int,
) : AlertEvent("alert child left behind") {
    /**
     * Built once at construction; null coordinates stay null and the device types go in as a whole
     * list.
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
