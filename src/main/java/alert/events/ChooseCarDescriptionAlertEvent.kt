package alert.events

import app.tracking.TrackedEventProperty

/**
 * Sent when the connected clips carry different car descriptions; devicesTypes is the number of
 * distinct descriptions (ChooseCarDescriptionAlertTrackingRequest.carCount).
 */
data class ChooseCarDescriptionAlertEvent(val devicesTypes: Int) : AlertEvent("alert choose car description") {
    private val trackedParams = listOf(
        TrackedEventProperty("car_count", devicesTypes),
    )
    override val properties get() = trackedParams
}
