package alert.events

import app.tracking.TrackedEvent

/**
 * A tracked event whose name is the alert type.
 */
open class AlertEvent(private val alertType: String) : TrackedEvent() {
    /**
     * Subclasses pass a fixed string, which becomes the tracked event name.
     */
    override val eventName: String get() = alertType
}
