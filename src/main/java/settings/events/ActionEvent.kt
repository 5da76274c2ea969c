/*
 * A tracked event whose name is the fixed action string given by each subclass.
 */
package settings.events

import app.tracking.TrackedEvent

abstract class ActionEvent(
    private val action: String,
) : TrackedEvent() {

    override val eventName: String get() = action
}
