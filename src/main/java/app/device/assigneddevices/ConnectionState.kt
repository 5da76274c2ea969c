/*
 * Lists four connection states, and only TemporarilyDisconnected carries data, a Long named
 * reconnectAtMillis.
 */
package app.device.assigneddevices

sealed class ConnectionState {
    data object Connected : ConnectionState()

    data object Connecting : ConnectionState()

    data object Disconnected : ConnectionState()

    data class TemporarilyDisconnected(
        val reconnectAtMillis: Long,
    ) : ConnectionState()
}
