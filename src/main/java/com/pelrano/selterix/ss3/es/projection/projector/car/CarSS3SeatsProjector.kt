/*
 * Tracks registered seats and their latest state from TimedEvent values, using a map keyed by
 * SeatIdentifier. apply hands each event to an InitializationGuard and then registers, updates or
 * removes seats. Events for an unknown seat, other than removal, throw DeviceIsNotRegisteredError.
 * A seat counts as active only while it holds a state.
 */
package com.pelrano.selterix.ss3.es.projection.projector.car

import app.commands.ChildPresence
import app.commands.SeatIdentifier
import app.commands.SeatInfo
import app.commands.SeatState
import app.commands.TimedEvent
import app.scheduling.InitializationGuard

class CarSS3SeatsProjector {
    private val eventLog = InitializationGuard()
    private val seats: MutableMap<SeatIdentifier, Seat> = mutableMapOf()

    class DeviceIsNotRegisteredError(private val identifier: String) :
        IllegalStateException("Seat: $identifier is not registered")

    private data class Seat(
        val identifier: SeatIdentifier,
        var info: SeatInfo,
        var state: SeatState? = null
    ) {
        // Ready and Updated both set the state, and Disconnected clears it while keeping the seat
        // registered.
        val hasState: Boolean
            get() = state != null
    }

    private fun findSeat(identifier: SeatIdentifier): Seat {
        return seats.get(identifier) ?: throw DeviceIsNotRegisteredError(identifier.macAddress)
    }

    fun apply(event: TimedEvent) {
        eventLog.onEvent(event)
        when (event) {
            is TimedEvent.InitializationEvent -> event.registeredSeats.forEach {
                // Registration starts with no state; re-adding an identifier replaces the entry
                // and drops its state.
                seats.put(it.identifierValue, Seat(it.identifierValue, it.seatInfoValue))
            }

            is TimedEvent.SeatAdded -> seats.put(event.identifier, Seat(event.identifier, event.seatInfo))
            is TimedEvent.SeatDisconnected -> findSeat(event.identifier).state = null
            is TimedEvent.SeatBasicInfoChanged -> findSeat(event.identifier).let { it.info = event.seatInfo }
            is TimedEvent.SeatRemoved -> seats.remove(event.identifier)
            is TimedEvent.CalraZoReadiness.CalraZoReady -> findSeat(event.identifier).let { it.state = event.state }
            is TimedEvent.CalraZoUpdate.CalraZoUpdated -> findSeat(event.identifier).let { it.state = event.state }
            else -> {}
        }
    }

    /**
     * Example: active seats described as "Rear", "Rear" and "" give ["Rear"].
     */
    fun getSeatIds(): List<String> = seats.values.filter { it.hasState }
        .mapNotNull { it.info.carDescription }.filter { it.isNotEmpty() }.distinct()

    /**
     * Returns temperatures only for seats whose state reports a present child, regardless of
     * registration order.
     */
    fun getSeatStates() = seats.values.mapNotNull { it.state }.filter { it.childIsPresent is ChildPresence.Present }
        .map { it.temperature }

    fun hasOccupiedSeat(): Boolean {
        return seats.values.any { it.hasState }
    }
}
