/*
 * Analytics event reporting whether exact alarm scheduling ended up disabled or enabled, sent as a
 * lowercase label under the single "state" parameter.
 */
package app.permission.screen

import tracking2.EventPayload

internal data class ScheduleExactAlarmResolved(
    val state: State,
): EventPayload {
    override val eventName: String = "permissions schedule exact alarm resolved"
    override val params: Map<String, String> = mapOf("state" to state.label)

    enum class State(val label: String) {
        DISABLED("disabled"),
        ENABLED("enabled")
    }
}
