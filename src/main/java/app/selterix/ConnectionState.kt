/*
 * Models a device's connection states; a temporary disconnection carries its reconnect time in
 * epoch milliseconds.
 */
package app.selterix

sealed class ConnectionState {
    data object Disconnected: ConnectionState()
    data class TemporarilyDisconnected(val reconnectAtMills: Long): ConnectionState()

    data object Connecting: ConnectionState()

    data object Connected: ConnectionState()
}
