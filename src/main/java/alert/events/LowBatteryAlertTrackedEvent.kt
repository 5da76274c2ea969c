package alert.events

import app.tracking.TrackedEventProperty
import config.DeviceType

data class LowBatteryAlertTrackedEvent(val deviceType: DeviceType) : AlertEvent("alert clip battery low") {
    /**
     * Same property as the clip-unbuckled event; only the name differs.
     */
    private val params = listOf(
        TrackedEventProperty("device_version", deviceType.key)
    )
    override fun properties(): List<TrackedEventProperty> = params
}
