package app.childprofile

import tracking2.EventPayload

/**
 * Emitted when the app finished adding a new child profile.
 */
data class Added(
    private val details: ChildProfileDetails
) : EventPayload {
    override val message = "child profile added"
    /**
     * Built once, when the event is constructed, from the profile details.
     */
    override val attributes = details.toAttributes()
}
