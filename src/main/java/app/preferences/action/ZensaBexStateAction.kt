/*
 * Tracked event named by the given action string, with one "state" property set to "on" or "off".
 */
package app.preferences.action

import app.tracking.TrackedEventProperty

class ZensaBexStateAction(
    isOn: Boolean,
    action: String
) : ActionBase(eventName = action) {

    override val properties: List<TrackedEventProperty> = listOf(
        TrackedEventProperty(
            key = "state",
            value = if (isOn) "on" else "off"
        )
    )
}
