package events

import alert.events.AlertEvent
import app.tracking.TrackedEventProperty

/**
 * Sent when fewer clips are buckled than on the last ride: [limit] is the count stored from that
 * ride, [clipCount] the clips buckled now.
 */
class NumberOfClipsAlertEvent(limit: Int, clipCount: Int) : AlertEvent("alert number of clips") {
    override val properties = listOf(
        TrackedEventProperty("limit", limit),
        TrackedEventProperty("clip_count", clipCount),
    )
}
