/*
 * Event carrying a failure cause, whose id is always null.
 */
package app.event

class FailureEvent(val cause: Throwable) : ObdDetailEvent {
    override val id: String? = null
}
