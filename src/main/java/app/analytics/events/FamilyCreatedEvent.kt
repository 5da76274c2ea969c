package app.analytics.events

import app.tracking.TrackedEvent

/** Sent once the user created a new family. */
class FamilyCreatedEvent : TrackedEvent() {
    override val eventName: String = "family created"
}
