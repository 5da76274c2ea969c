/*
 * Builds an in-memory view of SS2 dongles from a stream of TimedEvent values and answers queries
 * about the connected ones. apply hands each event to an InitializationGuard and then updates a
 * map keyed by DongleIdentifier. A dongle is registered by the initialization event or by
 * SS2DongleAdded. Most other events for an unknown identifier throw DeviceIsNotRegisteredError.
 * The query methods count only dongles that are both connected and have a summary.
 */
package com.pelrano.selterix.ss3.es.projection.projector.car

import app.alarm.view.MotionState
import app.commands.DongleIdentifier
import app.commands.SS2DongleInfo
import app.commands.SS2DongleSummary
import app.commands.TimedEvent
import app.scheduling.InitializationGuard

class CarSS2DevicesProjector {
    private val eventLog: InitializationGuard = InitializationGuard()
    private val dongles: MutableMap<DongleIdentifier, SS2Dongle> = mutableMapOf()

    /**
     * The message carries only the MAC address of the missing dongle.
     */
    class DeviceIsNotRegisteredError(private val identifier: String) :
        IllegalStateException("Dongle: $identifier is not registered")

    private data class SS2Dongle(
        val identifier: DongleIdentifier,
        var info: SS2DongleInfo,
        var connected: Boolean,
        var summary: SS2DongleSummary? = null
    ) {
        // Ready sets both the flag and the summary, and Disconnected clears both, so a dongle
        // registered or re-added without a Ready event is never counted.
        val isConnected: Boolean
            get() = connected && summary != null
    }

    private fun findDongle(identifier: DongleIdentifier): SS2Dongle {
        return dongles.get(identifier) ?: throw DeviceIsNotRegisteredError(identifier.macAddress)
    }

    fun apply(event: TimedEvent) {
        eventLog.onEvent(event)
        when (event) {
            is TimedEvent.InitializationEvent -> event.registeredSS2Dongles.forEach {
                // Both registration paths start a dongle disconnected with no summary; putting an
                // existing identifier replaces its entry and discards its connection state.
                dongles.put(it.identifier, SS2Dongle(it.identifier, it.info, false))
            }

            is TimedEvent.SS2DongleAdded -> dongles.put(event.identifier, SS2Dongle(event.identifier, event.info, false))
            is TimedEvent.SS2DongleDisconnected -> {
                val dongle = findDongle(event.identifier)
                dongle.summary = null
                dongle.connected = false
            }

            is TimedEvent.SS2DongleInfoUpdated -> findDongle(event.identifier).info = event.info
            is TimedEvent.SS2DongleReady -> {
                val dongle = findDongle(event.identifier)
                dongle.summary = event.summary
                dongle.connected = true
            }

            is TimedEvent.SS2DongleRemoved -> dongles.remove(event.identifier)
            is TimedEvent.SS2DongleSummaryUpdated -> findDongle(event.identifier).summary = event.summary
            else -> {}
        }
    }

    /**
     * Example: connected dongles described as "A", "A" and "" give ["A"], and disconnected dongles
     * are ignored.
     */
    fun getDongleIds(): List<String> = dongles.values.filter { it.isConnected }
        .mapNotNull { it.info.carDescription }.filter { it.isNotEmpty() }.distinct()

    fun getEngineState(): MotionState? {
        // mutableMapOf keeps insertion order, so the first qualifying dongle in registration order
        // is used; driving takes precedence over on. The result is null when no dongle qualifies
        // or it reports no vehicle state.
        return dongles.values.firstOrNull { it.isConnected && it.summary?.connectedClips != null }?.summary?.vehicleState?.let {
            if (it.isDriving) MotionState.MOVING else if (it.isOn) MotionState.STARTED else MotionState.STOPPED
        }
    }

    /**
     * Flattens the temperature of every clip across all connected dongles into one list.
     */
    fun getSummaries() = dongles.values.filter { it.isConnected }.mapNotNull { it.summary }
        .flatMap { it.connectedClips }.map { it.temperature }

    fun hasConnectedDongle(): Boolean {
        return dongles.values.any { it.isConnected }
    }
}
