/*
 * Analytics event for the foreground location outcome; besides granted, denied and explanation
 * required, it can report that only coarse location was granted.
 */
package app.permission.screen

import tracking2.EventPayload

internal data class LocationResolved(
    val state: State,
) : EventPayload {
    override val eventName: String = "permissions location resolved"
    override val params: Map<String, String> = mapOf("state" to state.label)

    enum class State(val label: String) {
        GRANTED("Granted"),
        DENIED("Denied"),
        EXPLANATION_REQUIRED("ExplanationRequired"),
        COARSE_LOCATION_GRANTED_ONLY("CoarseLocationGrantedOnly"),
    }
}
