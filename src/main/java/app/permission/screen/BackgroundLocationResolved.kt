/*
 * Analytics event for the outcome of a background location permission request; the chosen State's
 * label is sent as the only parameter, "state".
 */
package app.permission.screen

import tracking2.EventPayload

internal data class BackgroundLocationResolved(
    val state: State,
) : EventPayload {
    override val eventName: String = "permissions background location resolved"
    override val params: Map<String, String> = mapOf("state" to state.label)

    enum class State(val label: String) {
        GRANTED("Granted"),
        DENIED("Denied"),
        EXPLANATION_REQUIRED("ExplanationRequired"),
    }
}
