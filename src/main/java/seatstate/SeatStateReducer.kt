/*
 * Keeps per-seat and per-clip state across a stream of timed events and turns buckle transitions
 * into scheduled clip-buckled messages. reduce passes each event to the InitializationGuard, then
 * dispatches it to one handler and wraps the TrackingAction results in a RequestBatch. All
 * handlers share the registered seat and clip info, the set of already-notified devices, and the
 * disconnect times of notified SS3 seats. A device is notified once per buckle and becomes
 * eligible again after it is seen unbuckled or removed.
 */
package seatstate

import app.commands.ChildPresence
import app.commands.ClipIdentifier
import app.commands.DeviceIdentifier
import app.commands.SS2ClipInfo
import app.commands.SeatIdentifier
import app.commands.SeatInfo
import app.commands.SeatState
import app.commands.TimedEvent
import app.scheduling.InitializationGuard
import app.scheduling.RequestBatch
import app.selterix.command.ScheduleClipBuckledData
import app.selterix.command.ScheduleMessage
import app.selterix.command.TrackingAction
import java.time.Duration
import java.time.Instant

class SeatStateReducer {
    /**
     * Receives every event first in reduce, including events that the when ignores.
     */
    private val history = InitializationGuard()
    private val seatInfo = mutableMapOf<SeatIdentifier, SeatInfo>()
    private val seatAssignments = mutableMapOf<ClipIdentifier, SS2ClipInfo>()
    /**
     * Devices already notified for their current buckle. SS3 seats are keyed as Ss3Clip(seat) and
     * SS2 clips as Ss2Clip(clip id). Being in this set suppresses repeat messages.
     */
    private val pendingSeats = mutableSetOf<DeviceIdentifier>()
    /**
     * Time at which a notified SS3 seat disconnected; handleTimeout reads it and clears it.
     */
    private val occupiedSince = mutableMapOf<SeatIdentifier, Instant>()

    fun reduce(event: TimedEvent): RequestBatch<Unit> {
        history.onEvent(event)

        val trackingActions =
            when (event) {
                is TimedEvent.InitializationEvent -> handleSnapshot(event)
                is TimedEvent.SeatBasicInfoChanged -> handleSeatUpdated(event)
                is TimedEvent.SeatAdded -> handleSeatAdded(event)
                is TimedEvent.SeatRemoved -> handleSeatRemoved(event)
                is TimedEvent.CalraZoReadiness.CalraZoReady -> {
                    // Must run before handleOccupancyChange, because it may put the seat back into
                    // pendingSeats so a returning buckled seat gets no second message. Its Unit
                    // result is dropped.
                    handleTimeout(event)
                    handleOccupancyChange(event.identifier, event.state)
                }
                is TimedEvent.CalraZoUpdate.CalraZoUpdated -> handleOccupancyChange(event.identifier, event.state)
                is TimedEvent.SeatDisconnected -> handleLeft(event.timestamp, event.identifier)
                is TimedEvent.SS2ClipAdded -> handleAssignment(event)
                is TimedEvent.SS2ClipRemoved -> handleUnassignment(event)
                is TimedEvent.SS2DongleSummaryUpdated -> handleDeviceStatus(event)
                is TimedEvent.SS2ClipInfoUpdated -> handleAssignmentUpdated(event)
                else -> emptyList()
            }

        // filterIsInstance keeps only TrackingAction elements, so anything else a handler returns
        // adds nothing to the batch.
        return RequestBatch(
            payload = Unit,
            notificationRequests = trackingActions.filterIsInstance<TrackingAction>(),
        )
    }

    private fun handleLeft(
        time: Instant,
        seat: SeatIdentifier,
    ): List<Any> {
        // Only a seat that was already notified is tracked. Its flag is cleared, and the
        // disconnect time is kept so a quick reconnect can restore it.
        if (pendingSeats.contains(DeviceIdentifier.Ss3Clip(seat))) {
            pendingSeats.remove(DeviceIdentifier.Ss3Clip(seat))
            occupiedSince[seat] = time
        }
        return emptyList()
    }

    private fun handleSnapshot(event: TimedEvent.InitializationEvent): List<Any> {
        // Snapshot entries overwrite existing keys, and anything missing from the snapshot stays
        // as it was.
        event.registeredSeats.forEach { (seat, seatInfo) ->
            this.seatInfo[seat] = seatInfo
        }
        event.registeredSS2Clips.forEach { (deviceIdentifier, seatInfo) ->
            seatAssignments[deviceIdentifier] = seatInfo
        }
        return emptyList()
    }

    /**
     * Marks the seat as pending again when it comes back within [TIMEOUT] with a child present.
     */
    private fun handleTimeout(event: TimedEvent.CalraZoReadiness) {
        val occupiedSince = occupiedSince[event.identifier] ?: return
        // Example: with a disconnect at t=0s, a ready event at t=25s falls inside the window. At
        // t=31s, since+30s is before the event and the method returns early.
        if (occupiedSince.plus(TIMEOUT).isBefore(event.timestamp)) return

        if (event.state.childIsPresent is ChildPresence.Present) {
            pendingSeats.add(DeviceIdentifier.Ss3Clip(event.identifier))
        }
        // Cleared whether or not a child was present, so the window covers one reconnect only.
        this.occupiedSince.remove(event.identifier)
    }

    private fun handleSeatAdded(event: TimedEvent.SeatAdded): List<Any> {
        seatInfo[event.identifier] = event.seatInfo
        return emptyList()
    }

    private fun handleSeatUpdated(event: TimedEvent.SeatBasicInfoChanged): List<Any> {
        // An update needs a prior add or snapshot entry; for an unknown seat it throws Error,
        // which aborts reduce.
        if (!seatInfo.containsKey(event.identifier)) {
            throw Error("Attempt to update seat info for unregistered seat: ${event.identifier}.")
        }
        seatInfo[event.identifier] = event.seatInfo
        return emptyList()
    }

    private fun handleSeatRemoved(event: TimedEvent.SeatRemoved): List<Any> {
        seatInfo.remove(event.identifier)
        // Also forgets any recorded disconnect time for this seat.
        occupiedSince.remove(event.identifier)
        return emptyList()
    }

    private fun handleAssignment(event: TimedEvent.SS2ClipAdded): List<Any> {
        seatAssignments[event.identifier] = event.clipInfo
        return emptyList()
    }

    private fun handleAssignmentUpdated(event: TimedEvent.SS2ClipInfoUpdated): List<Any> {
        seatAssignments[event.identifier] = event.clipInfo
        return emptyList()
    }

    private fun handleUnassignment(event: TimedEvent.SS2ClipRemoved): List<Any> {
        seatAssignments.remove(event.identifier)
        // Clearing the notified flag lets the clip notify again if it is re-added and then
        // buckles.
        pendingSeats.remove(DeviceIdentifier.Ss2Clip(event.identifier))
        return emptyList()
    }

    /**
     * Handles dongle summary updates, scheduling a message for each registered clip that became buckled.
     */
    private fun handleDeviceStatus(event: TimedEvent.SS2DongleSummaryUpdated): List<Any> {
        // Unbuckled clips lose their notified flag first, so their next buckle can notify again.
        event.summary.connectedClips
            .filterNot { it.isBuckled }
            .forEach { pendingSeats.remove(DeviceIdentifier.Ss2Clip(it.identifier)) }

        // Example: A is buckled and assigned, B is buckled and already pending, C is buckled
        // without clip info. The result is one message, for A, and only A is added to
        // pendingSeats.
        return event.summary.connectedClips
            .filter { it.isBuckled }
            .filterNot { pendingSeats.contains(DeviceIdentifier.Ss2Clip(it.identifier)) }
            .mapNotNull { clip ->
                val clipInfo = seatAssignments[clip.identifier] ?: return@mapNotNull null
                pendingSeats.add(DeviceIdentifier.Ss2Clip(clip.identifier))

                ScheduleMessage.ScheduleMessageData(
                    ScheduleClipBuckledData(
                        seatIdentifier = clip.identifier.macAddress,
                        productName = clipInfo.productInfo.name,
                        childName = clipInfo.name,
                    ),
                )
            }
    }

    /**
     * Handles occupancy changes for a seat, scheduling a message when a child becomes present.
     */
    private fun handleOccupancyChange(
        seat: SeatIdentifier,
        occupancyData: SeatState,
    ): List<Any> {
        // Occupancy events require a registered seat; otherwise Error is thrown.
        val seatInfo =
            this.seatInfo[seat]
                ?: throw Error("Seat with identifier: ${seat.macAddress} not added")

        // Only ChildPresence.Present counts as buckled; every other value is treated as unbuckled.
        val isBuckled = occupancyData.childIsPresent is ChildPresence.Present
        return when {
            // First present report since the seat was re-armed: mark the seat and send one message
            // with its MAC address, product name and seat name.
            isBuckled && !pendingSeats.contains(DeviceIdentifier.Ss3Clip(seat)) -> {
                pendingSeats.add(DeviceIdentifier.Ss3Clip(seat))
                listOf(
                    ScheduleMessage.ScheduleMessageData(
                        ScheduleClipBuckledData(
                            seatIdentifier = seat.macAddress,
                            productName = seatInfo.productInfo.name,
                            childName = seatInfo.seatName,
                        ),
                    ),
                )
            }

            // Any report that is not Present re-arms the seat.
            !isBuckled -> {
                if (pendingSeats.contains(DeviceIdentifier.Ss3Clip(seat))) {
                    pendingSeats.remove(DeviceIdentifier.Ss3Clip(seat))
                }
                emptyList()
            }

            else -> emptyList()
        }
    }

    companion object {
        /**
         * Reconnect window for handleTimeout. The bound is inclusive, so a ready event exactly 30
         * s after disconnect still restores the flag.
         */
        private val TIMEOUT: Duration = Duration.ofSeconds(30)
    }
}
