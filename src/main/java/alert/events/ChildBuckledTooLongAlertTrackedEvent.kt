/*
 * Reports that a child stayed buckled too long, with the optional duration and the device types as
 * properties; a null duration is passed on as null.
 */
package alert.events

import app.tracking.TrackedEventProperty
import config.DeviceType2 as DeviceType

data class ChildBuckledTooLongAlertTrackedEvent(val duration: Int?, val devicesTypes: List<DeviceType>) : AlertEvent("alert child buckled too long") {
    private val trackedParams = listOf(
        TrackedEventProperty("duration", duration),
        TrackedEventProperty("devices_version", devicesTypes),
    )

    override val properties get() = trackedParams
}
