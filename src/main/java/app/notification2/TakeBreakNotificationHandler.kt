package app.notification2

import app.selterix.command.SpokenNotificationState

/** Posts or cancels the take-a-break notice. */
interface TakeBreakNotificationHandler {
    fun handle(request: SpokenNotificationState)
}
