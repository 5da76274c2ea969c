/*
 * Represents updates about a device as a sealed class hierarchy: SceneMatched reports a scene
 * snapshot and StateUpdate a connection state.
 */
package app.session

import app.model.DraviVel
import app.model.Motion
import java.time.Instant
import evrero.ConnectionState
import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoIdentifier
import evrero.EvreRoScene

/**
 * The base constructor holds the timestamp and identifier for both subclasses; these are plain
 * classes, not data classes, so two updates with equal fields still compare unequal.
 */
sealed class DeviceUpdate(
    val timestamp: Instant,
    val identifier: EvreRoIdentifier,
) {
    /**
     * Preset and duration are always present; matchedScene, motion and draviVel may be null.
     */
    class SceneMatched(
        timestamp: Instant,
        identifier: EvreRoIdentifier,
        val matchedScene: EvreRoScene?,
        val preset: Preset,
        val duration: SceneDuration,
        val motion: Motion?,
        val draviVel: DraviVel?,
    ) : DeviceUpdate(timestamp, identifier)

    class StateUpdate(
        timestamp: Instant,
        identifier: EvreRoIdentifier,
        val state: ConnectionState
    ) : DeviceUpdate(timestamp, identifier)

}
