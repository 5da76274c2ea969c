package action

import app.action.ActionCommand

/** Tracked once the firmware update of the device on screen has completed. */
class ActionDfuCompleted : ActionCommand("firmware update completed")
