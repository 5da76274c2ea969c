/*
 * Reports a low clip battery alert for one device, sending its type's key as device_version; the
 * property list is fixed at construction.
 */
package alert.events

import app.tracking.TrackedEventProperty
import config.DeviceType2 as DeviceType

data class LowBatteryAlertTrackedEvent(val deviceType: DeviceType) : AlertEvent("alert clip battery low") {
    private val trackedParams = listOf(
        TrackedEventProperty("device_version", deviceType.key)
    )
    override val properties: List<TrackedEventProperty> get() = trackedParams
}
