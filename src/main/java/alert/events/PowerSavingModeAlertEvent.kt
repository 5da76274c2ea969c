/*
 * Tracked event whose name is the given action, defaulting to the power-saving alert.
 */
package alert.events

import app.tracking.TrackedEvent

class PowerSavingModeAlertEvent(private val action: String = "alert power saving mode on") : TrackedEvent() {
    override val eventName get() = action
}
