/*
 * A peripheral's link state: connecting, connected, or disconnected with an optional cause.
 */
package app.lighting.state

sealed interface PeripheralConnectionState {
    object Connecting : PeripheralConnectionState
    object Connected : PeripheralConnectionState
    data class Disconnected(val cause: Throwable? = null) : PeripheralConnectionState
}
