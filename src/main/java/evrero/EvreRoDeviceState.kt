/*
 * Bundles a Soothing Handle's EvreRoState and ConnectionState with the instant this snapshot was
 * taken, starting from a disconnected default.
 */
package evrero

import java.time.Clock
import java.time.Instant

/**
 * The current state of a Soothing Handle device.
 */
data class EvreRoDeviceState(
    val state: EvreRoState,
    val connectionState: ConnectionState,
    val timestamp: Instant,
) {
    companion object {
        /**
         * The timestamp is the instant of this call, read from the system clock.
         */
        fun createInitial() = EvreRoDeviceState(
            state = EvreRoState.createDefault(),
            connectionState = ConnectionState.Disconnected,
            timestamp = Clock.systemDefaultZone().instant(),
        )
    }
}
