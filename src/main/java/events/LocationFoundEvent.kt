package events

import alert.events.AlertEvent
import app.tracking.TrackedEventProperty

/** The location found after a child-left-in-running-car warning. */
class LocationFoundEvent(lat: Double, lng: Double) : AlertEvent("location found") {
    override val properties = listOf(
        TrackedEventProperty("gpslat", lat),
        TrackedEventProperty("gpslon", lng),
    )
}
