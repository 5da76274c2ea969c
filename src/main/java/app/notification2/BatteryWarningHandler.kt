package app.notification2

import app.selterix.command.ScheduleUpdate

/** Posts or leaves the seat battery warnings. */
interface BatteryWarningHandler {
    fun handle(request: ScheduleUpdate)
}
