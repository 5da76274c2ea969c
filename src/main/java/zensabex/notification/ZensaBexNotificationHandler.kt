package zensabex.notification

import app.selterix.command.ChildScheduleCommand

/** Schedules or cancels the repeating child-alone alert. */
interface ZensaBexNotificationHandler {
    fun handle(request: ChildScheduleCommand)
}
