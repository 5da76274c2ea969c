package zensabex.notification

import app.selterix.command.StatusEvent

/** Posts the notice that the family could not be told of a child-alone alert. */
interface FamilyNotificationHandler {
    fun handle(request: StatusEvent)
}
