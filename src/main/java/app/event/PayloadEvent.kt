package app.event

/**
 * Event carrying a map payload; id returns the constructor's eventId, possibly null.
 */
class PayloadEvent(private val eventId: String?, val payload: Map<*, *>) : ObdDetailEvent {
    override val id: String?
        get() = eventId
}
