/*
 * Tracked event named by the action type string it receives.
 */
package app.analytics.events

import app.tracking.TrackedEvent

open class ActionTypeTrackedEvent(
    private val actionType: String
) : TrackedEvent() {

    override val eventName: String
        get() = actionType

}
