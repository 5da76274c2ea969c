package app.childprofile

import tracking2.EventPayload

/**
 * Emitted when the user finished updating a child profile.
 */
data class ChildProfileUpdated(
    private val details: ChildProfileDetails
) : EventPayload {
    override val eventName = "child profile updated"
    /**
     * Built once, when the event is constructed, from the updated details.
     */
    override val params = details.toAttributes()
}
