/*
 * Models the events about a device as a closed set of immutable value types, each stamped with a
 * time and the identifier of the device it concerns. Because the interface is sealed, a `when`
 * over a DeviceEvent can cover every case without an else branch, so adding a variant makes each
 * such `when` need updating.
 */
package app.session

import app.model.Motion
import java.time.Instant
import evrero.Brightness
import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoIdentifier
import evrero.Volume

sealed interface DeviceEvent {
    val timestamp: Instant
    val identifier: EvreRoIdentifier

    /**
     * Unlike ChangeMotion, this also carries a preset, so one event sets scene, duration and
     * motion together.
     */
    data class ChangeSceneWithMotion(
        override val timestamp: Instant,
        override val identifier: EvreRoIdentifier,
        val preset: Preset,
        val duration: SceneDuration,
        val motion: Motion,
    ) : DeviceEvent
    /**
     * Carries only the on/off flag, with no duration or motion.
     */
    data class ChangeDraviVel(
        override val timestamp: Instant,
        override val identifier: EvreRoIdentifier,
        val isDetectingOn: Boolean,
    ) : DeviceEvent
    data class ChangeMotion(
        override val timestamp: Instant,
        override val identifier: EvreRoIdentifier,
        val motion: Motion,
        val duration: SceneDuration
    ) : DeviceEvent
    data class ChangeDuration(
        override val timestamp: Instant,
        override val identifier: EvreRoIdentifier,
        val duration: SceneDuration,
    ) : DeviceEvent
    data class ChangeBrightness(
        override val timestamp: Instant,
        override val identifier: EvreRoIdentifier,
        val brightness: Brightness
    ) : DeviceEvent
    data class ChangeVolume(
        override val timestamp: Instant,
        override val identifier: EvreRoIdentifier,
        val volume: Volume
    ) : DeviceEvent

    /**
     * Connect and Disconnect carry nothing beyond the shared timestamp and identifier; as data
     * classes, two with equal fields compare equal.
     */
    data class Connect(
        override val timestamp: Instant,
        override val identifier: EvreRoIdentifier
    ) : DeviceEvent
    data class Disconnect(
        override val timestamp: Instant,
        override val identifier: EvreRoIdentifier
    ) : DeviceEvent
}
