/*
 * Analytics event for the notification permission outcome, sending the State label Granted, Denied
 * or ExplanationRequired under the single "state" parameter.
 */
package app.permission.screen

import tracking2.EventPayload

internal data class NotificationResolved(
    val state: State,
) : EventPayload {
    override val eventName: String = "permissions notification clicked"
    override val params: Map<String, String> = mapOf("state" to state.label)

    enum class State(val label: String) {
        GRANTED("Granted"),
        DENIED("Denied"),
        EXPLANATION_REQUIRED("ExplanationRequired"),
    }
}
