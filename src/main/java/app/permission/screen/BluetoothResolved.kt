/*
 * Analytics event recording whether Bluetooth was allowed or denied; the lowercase label is sent
 * under the single "state" parameter.
 */
package app.permission.screen

import tracking2.EventPayload

internal data class BluetoothResolved(
    val state: State,
) : EventPayload {
    override val eventName: String = "permissions bluetooth clicked"
    override val params: Map<String, String> = mapOf("state" to state.label)

    enum class State(val label: String) {
        ALLOW("allow"),
        DENY("deny"),
    }
}
