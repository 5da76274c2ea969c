package app.throttle

import app.scheduling.RequestBatch
import app.commands.SeatIdentifier
import app.commands.TimedEvent
import app.selterix.command.ScheduleRequest
import java.time.Instant
import java.time.temporal.ChronoUnit

class EventThrottle {
    // Per seat, the time it was first seen buckled. A clip request is scheduled
    // when the seat is unbuckled more than five minutes after that time.
    private val lastSeen = mutableMapOf<SeatIdentifier, Instant>()

    private fun decide(timestamp: Instant, identifier: SeatIdentifier, buckled: Boolean): List<ScheduleRequest> {
        // With no recorded buckle-up, the reference is the event itself, which never counts as
        // expired.
        val reference = lastSeen[identifier] ?: timestamp
        // Strictly later: buckled at 10:00, unbuckling at 10:05 cancels, while 10:05:01 schedules
        // a clip.
        val expired = reference.plus(5L, ChronoUnit.MINUTES).isBefore(timestamp)
        val request = if (!buckled && expired) {
            ScheduleRequest.ScheduleClipRequest(identifier)
        } else {
            ScheduleRequest.CancelScheduleRequest
        }
        if (!buckled) {
            lastSeen.remove(identifier) // seat freed — ready for the next buckle-up
        } else if (lastSeen[identifier] == null) {
            lastSeen[identifier] = timestamp // first buckle-up in an empty window
        }
        return listOf(request)
    }

    /**
     * Other event types produce an empty batch.
     */
    fun map(event: TimedEvent): RequestBatch<Unit> = RequestBatch(
        Unit,
        when (event) {
            is TimedEvent.CalraZoUpdate.CalraZoUpdated -> decide(event.timestamp, event.identifier, event.isBuckled)
            else -> emptyList()
        },
    )
}
