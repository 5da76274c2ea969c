package alert.events

import app.tracking.TrackedEventProperty
import config.DeviceType

data class AlertDismissZensaBexTrackedEvent(val zensaBexId: String, val devicesTypes: List<DeviceType>) : AlertEvent("dismiss child left behind") {
    /**
     * Only the id and the device types are sent, with no location or count.
     */
    private val params = listOf(
        TrackedEventProperty("child_alone_id", zensaBexId),
        TrackedEventProperty("devices_version", devicesTypes),
    )
    override fun properties() = params
}
