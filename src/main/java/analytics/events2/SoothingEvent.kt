/*
 * Defines the soothing-related analytics payloads, each pairing a fixed event name with a string
 * parameter map built once at construction from its fields. Motion events add pattern and speed
 * labels, while the detection events carry the device MAC and, for on/off, a source string taken
 * from one of the enums.
 */
package analytics.events2

import app.model.BralaTec
import app.model.MotionSpeed
import evrero.EvreRoIdentifier
import tracking2.EventPayload

sealed interface SoothingEvent : EventPayload {
    data class MotionTurnedOn(
        val identifier: EvreRoIdentifier,
        val bralaTec: BralaTec,
        val motionSpeed: MotionSpeed,
        val source: MotionSource
    ) : SoothingEvent {
        override val eventName: String = "sensorysoothe motion turned on"
        /**
         * mapOf keeps insertion order, so keys iterate as mac, type, speed, source; the turned-off
         * event below lists source second.
         */
        override val params: Map<String, String> =
            mapOf(
                "mac" to identifier.macAddress.value,
                "type" to bralaTec.patternLabel(),
                "speed" to motionSpeed.levelLabel(),
                "source" to source.value
            )
    }

    data class MotionTurnedOff(
        val identifier: EvreRoIdentifier,
        val source: MotionSource,
        val bralaTec: BralaTec,
        val motionSpeed: MotionSpeed
    ) : SoothingEvent {
        override val eventName: String = "sensorysoothe motion turned off"
        override val params: Map<String, String> =
            mapOf(
                "mac" to identifier.macAddress.value,
                "source" to source.value,
                "type" to bralaTec.patternLabel(),
                "speed" to motionSpeed.levelLabel()
            )
    }

    /**
     * Holds the same four values as Source below; motion events take this enum, while the
     * detection on/off events take Source.
     */
    enum class MotionSource(val value: String) {
        DASHBOARD("dashboard"),
        BOTTOM_SHEET("bottom-sheet"),
        PLAYER("player"),
        HARDWARE("hardware")
    }

    enum class Source(val value: String) {
        DASHBOARD("dashboard"),
        BOTTOM_SHEET("bottom-sheet"),
        PLAYER("player"),
        HARDWARE("hardware")
    }

    data class DraviVelOn(
        val identifier: EvreRoIdentifier,
        val source: Source
    ) : SoothingEvent {
        /**
         * The source parameter comes from Source, so it is one of dashboard, bottom-sheet, player
         * or hardware.
         */
        override val eventName: String = "cry detection on"
        override val params: Map<String, String> =
            mapOf("mac" to identifier.macAddress.value, "source" to source.value)
    }

    data class DraviVelOff(
        val identifier: EvreRoIdentifier,
        val source: Source
    ) : SoothingEvent {
        override val eventName: String = "cry detection off"
        override val params: Map<String, String> =
            mapOf("mac" to identifier.macAddress.value, "source" to source.value)
    }

    /**
     * Nested here but implements EventPayload directly, so it is not a SoothingEvent subtype and
     * carries only the MAC, with no source.
     */
    data class DraviVelTriggered(val identifier: EvreRoIdentifier) : EventPayload {
        override val eventName: String = "cry detection triggered"
        override val params: Map<String, String> = mapOf("mac" to identifier.macAddress.value)
    }
}
