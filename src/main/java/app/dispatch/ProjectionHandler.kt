package app.dispatch

import app.commands.TimedEvent

/** Receives every event of the aggregate and projects it into the state view and the requests. */
interface ProjectionHandler {
    fun dispatch(event: TimedEvent)
}
