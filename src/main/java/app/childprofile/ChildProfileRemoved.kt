package app.childprofile

import tracking2.EventPayload

/**
 * Emitted when the app finished removing a child profile.
 */
data class ChildProfileRemoved(
    private val details: ChildProfileDetails
) : EventPayload {
    override val eventName = "child profile removed"
    /**
     * Built once, when the event is constructed, from the removed profile's details.
     */
    override val params = details.toAttributes()
}
