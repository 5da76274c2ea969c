package app.analytics.events

import app.tracking.TrackedEvent

/** Sent when the user opens the child's location from the child-alone alarm. */
class LocationRequestedEvent : TrackedEvent() {
    override val eventName: String = "location requested"
}
