package app.childprofile

import tracking2.EventPayload

/**
 * Emitted when the app finished adding a new child profile.
 */
data class ChildProfileAdded(
    private val details: ChildProfileDetails
) : EventPayload {
    override val eventName = "child profile added"
    /**
     * Built once, when the event is constructed, from the profile details.
     */
    override val params = details.toAttributes()
}
