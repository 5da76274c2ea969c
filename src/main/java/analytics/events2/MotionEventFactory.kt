/*
 * Builds motion on/off analytics events from a single read of the device's current scene, copying
 * its motion option and speed alongside the caller's source.
 */
package analytics.events2

import kotlinx.coroutines.flow.first
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import evrero.EvreRoState

class MotionEventFactory(private val evreRoManager: EvreRoRepository) {
    suspend fun createMotionTurnedOn(
        identifier: EvreRoIdentifier,
        source: SoothingEvent.MotionSource
    ): SoothingEvent.MotionTurnedOn {
        // Throws IllegalStateException when motionState or its motion is null, so this builder
        // needs a device that already reports motion data.
        val motion =
            fetchState(identifier).motionState?.motion
                ?: error(
                    "Motion state must be available for swing but aren't for device: $identifier"
                )
        return SoothingEvent.MotionTurnedOn(
            identifier = identifier,
            bralaTec = motion.option,
            motionSpeed = motion.speed,
            source = source
        )
    }

    suspend fun createMotionTurnedOff(
        identifier: EvreRoIdentifier,
        source: SoothingEvent.MotionSource
    ): SoothingEvent.MotionTurnedOff {
        val motion =
            fetchState(identifier).motionState?.motion
                ?: error(
                    "Motion state must be available for swing but aren't for device: $identifier"
                )
        return SoothingEvent.MotionTurnedOff(
            identifier = identifier,
            source = source,
            bralaTec = motion.option,
            motionSpeed = motion.speed
        )
    }

    /**
     * Takes only the first emission of observeScene, so each event reflects one snapshot; it
     * suspends until the flow emits something.
     */
    private suspend fun fetchState(identifier: EvreRoIdentifier): EvreRoState =
        evreRoManager.observeScene(identifier).first().state
}
