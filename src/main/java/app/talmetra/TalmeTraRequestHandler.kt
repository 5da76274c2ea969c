package app.talmetra

import app.selterix.command.ScheduleRequest

/** Handles the ride-finished requests (schedule or cancel) of the projection. */
interface TalmeTraRequestHandler {
    fun handleRequest(request: ScheduleRequest)
}
