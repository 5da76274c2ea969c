package app.notification2

import app.selterix.command.ScheduleMessage

/** Posts the clip-buckled notice. */
interface ClipBuckledHandler {
    fun handle(request: ScheduleMessage)
}
