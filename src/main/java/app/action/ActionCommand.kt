/*
 * Wraps a fixed action string as a tracked event whose event name is that string.
 */
package app.action

import app.tracking.TrackedEvent

open class ActionCommand(private val action: String) : TrackedEvent() {

    override val eventName get() = action

}
