/*
 * Base for action events whose name is fixed when constructed, overriding TrackedEvent's
 * eventName.
 */
package analytics.events

import app.tracking.TrackedEvent

open class ActionTrackedEvent(override val eventName: String) : TrackedEvent() {
}
