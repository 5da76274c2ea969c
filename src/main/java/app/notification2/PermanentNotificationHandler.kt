package app.notification2

import app.selterix.command.ClipStatus

/** Keeps the permanent notification in step with the clip. */
interface PermanentNotificationHandler {
    fun handle(request: ClipStatus)
}
