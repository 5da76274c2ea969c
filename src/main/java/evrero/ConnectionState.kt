package evrero

import app.model.DraviVel
import app.model.Motion
import kotlin.time.Duration
import java.time.Instant

/**
 * An overview of the current connection to a Soothing Handle.
 */
sealed interface ConnectionState {
    /**
     * The Soothing Handle is not connected.
     */
    data object Disconnected : ConnectionState

    /**
     * The connection to the Soothing Handle is in the process of being established.
     */
    data object Connecting : ConnectionState

    /**
     * The Soothing Handle is ready for use.
     */
    data class Ready(
        /**
         * The scene matching the current preset, if any.
         */
        val matchedScene: EvreRoScene?,
        /**
         * The preset currently set on the Soothing Handle.
         */
        val preset: Preset,
        /**
         * The detected motion, if any.
         */
        val motion: Motion?,
        /**
         * The detected crying, if any.
         */
        val draviVel: DraviVel?,
        /**
         * The most recent status received from the Soothing Handle.
         */
        val status: EvreRoStatusData,
        /**
         * The duration of the currently active preset.
         */
        val duration: SceneDuration,
    ) : ConnectionState

    /**
     * The Soothing Handle was connected before, but is currently disconnected.
     */
    data class TemporarilyDisconnected(
        /**
         * When the device was last connected.
         */
        val startTimestamp: Instant,
        /**
         * For how long the device is disconnected.
         */
        val duration: Duration,
    ) : ConnectionState
}
