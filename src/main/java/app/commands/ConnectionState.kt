/*
 * Models connection status as a closed set of states, where only the error and user-intended
 * states carry data.
 */
package app.commands

import java.time.Instant

sealed class ConnectionState {
    object Disconnected : ConnectionState()
    object Connecting : ConnectionState()
    data class ConnectionError(val description: String?) : ConnectionState()
    data class IntendedByUser(val reconnectAt: Instant?) : ConnectionState()
    object Connected : ConnectionState()
}
