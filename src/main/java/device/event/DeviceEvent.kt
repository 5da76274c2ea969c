/*
 * Defines the sealed set of events a device can report, each tied to an identifier, so a when over
 * DeviceEvent can cover every case without an else branch. Most are data classes. Three plain
 * classes write out equals, hashCode and toString by hand with the same field-by-field meaning,
 * but they lack copy and component functions.
 */
package device.event

import app.model.BralaTec
import app.model.MotionSpeed
import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoIdentifier
import evrero.EvreRoSceneId

sealed interface DeviceEvent {
    data class DraviVelTriggered(val identifier: EvreRoIdentifier) : DeviceEvent
    data class MatchedScenePlayed(val sceneId: EvreRoSceneId, val identifier: EvreRoIdentifier) : DeviceEvent
    /**
     * Only duration is nullable here, so handlers must cope with a scene that has no duration.
     */
    data class UnknownScenePlayed(
        val preset: Preset,
        val identifier: EvreRoIdentifier,
        val duration: SceneDuration?
    ) : DeviceEvent

    /**
     * Carries the same three fields as MotionTurnedOff, so only the type tells the two apart.
     */
    data class MotionTurnedOn(
        val identifier: EvreRoIdentifier,
        val bralaTec: BralaTec,
        val motionSpeed: MotionSpeed,
    ) : DeviceEvent

    data class MotionTurnedOff(
        val identifier: EvreRoIdentifier,
        val bralaTec: BralaTec,
        val motionSpeed: MotionSpeed,
    ) : DeviceEvent

    data class NightLightTurnedOn(val identifier: EvreRoIdentifier) : DeviceEvent
    data class NightLightTurnedOff(val identifier: EvreRoIdentifier) : DeviceEvent
    data class DraviVelTurnedOn(val identifier: EvreRoIdentifier) : DeviceEvent
    data class DraviVelTurnedOff(val identifier: EvreRoIdentifier) : DeviceEvent

    /**
     * Equality uses only the identifier, so two Connected events for one identifier are equal and
     * hash alike, as a data class would behave.
     */
    class Connected(val identifier: EvreRoIdentifier) : DeviceEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Connected) return false

            if (identifier != other.identifier) return false

            return true
        }

        override fun hashCode(): Int {
            return identifier.hashCode()
        }

        override fun toString(): String {
            return "Connected(identifier=$identifier)"
        }
    }

    /**
     * Uses the same identifier-only equality as Connected, and a Disconnected never equals a
     * Connected because the is-check fails.
     */
    class Disconnected(val identifier: EvreRoIdentifier) : DeviceEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Disconnected) return false

            if (identifier != other.identifier) return false

            return true
        }

        override fun hashCode(): Int {
            return identifier.hashCode()
        }

        override fun toString(): String {
            return "Disconnected(identifier=$identifier)"
        }
    }

    class InfiniteTimerChanged(val identifier: EvreRoIdentifier, val isInfinite: Boolean) : DeviceEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InfiniteTimerChanged) return false

            if (identifier != other.identifier) return false
            if (isInfinite != other.isInfinite) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the two fields in the usual 31 style: with an identifier hash of 5 and
            // isInfinite true, the result is 31*5 + 1231 = 1386.
            var result = identifier.hashCode()
            result = 31 * result + isInfinite.hashCode()
            return result
        }

        override fun toString(): String {
            return "InfiniteTimerChanged(identifier=$identifier, isInfinite=$isInfinite)"
        }
    }
}
