package family.invitation2

import tracking2.EventPayload

/** Sent once when the detail screen of a pending family invitation is shown. */
object FamilyInvitationDetailTrackingEvent : EventPayload {
    override val eventName: String = "family-invitation-detail"
}
