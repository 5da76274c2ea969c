package app.notification2

import app.selterix.command.ClipCommand

/** Posts or cancels the clip-unbuckled notice. */
interface ClipUnbuckledHandler {
    fun handle(request: ClipCommand)
}
