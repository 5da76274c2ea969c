package action

import app.action.ActionCommand
import app.tracking.TrackedEventProperty

/** Tracked for every DFU error, with the error code the DFU library reported. */
class ActionError(error: Int) : ActionCommand("firmware update error") {
    override val properties = listOf(TrackedEventProperty("error", error))
}
