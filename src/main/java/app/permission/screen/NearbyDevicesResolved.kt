/*
 * Analytics event for the nearby devices permission outcome, sending the chosen State's label as
 * the only parameter, "state".
 */
package app.permission.screen

import tracking2.EventPayload

internal data class NearbyDevicesResolved(
    val state: State,
) : EventPayload {
    override val eventName: String = "permissions nearby devices resolved"
    override val params: Map<String, String> = mapOf("state" to state.label)

    enum class State(val label: String) {
        GRANTED("Granted"),
        DENIED("Denied"),
        EXPLANATION_REQUIRED("ExplanationRequired"),
    }
}
