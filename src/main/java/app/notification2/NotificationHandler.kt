package app.notification2

import app.selterix.command.TemperatureCommand

/** Posts or resets the critical-temperature notice. */
interface NotificationHandler {
    fun handle(request: TemperatureCommand)
}
