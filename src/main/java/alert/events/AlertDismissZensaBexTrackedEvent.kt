/*
 * Reports dismissal of a child-left-behind alert, with the alert identifier and the device type
 * list as properties built once at construction.
 */
package alert.events

import app.tracking.TrackedEventProperty
import config.DeviceType2 as DeviceType

data class AlertDismissZensaBexTrackedEvent(val zensaBexId: String, val devicesTypes: List<DeviceType>) : AlertEvent("dismiss child left behind") {
    private val trackedParams = listOf(
        TrackedEventProperty("child_alone_id", zensaBexId),
        TrackedEventProperty("devices_version", devicesTypes),
    )
    override val properties get() = trackedParams
}
