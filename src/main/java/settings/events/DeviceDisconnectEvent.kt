/*
 * Tracks a device disconnect from settings, with the device version as its only property.
 */
package settings.events

import app.tracking.TrackedEventProperty
import config.DeviceType2

class DeviceDisconnectEvent(deviceVersion: DeviceType2) : ActionEvent("settings device disconnect") {

    /**
     * Built once, from deviceVersion.name, so every read of properties returns this same list.
     */
    private val items: List<TrackedEventProperty> =

        listOf(TrackedEventProperty("device_version", deviceVersion.name))

    override val properties: List<TrackedEventProperty> get() = items
}
