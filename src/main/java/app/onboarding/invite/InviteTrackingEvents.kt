package app.onboarding.invite

import tracking2.EventPayload

/** Sent once when the invite-family-member screen is shown. */
object InviteFamilyMemberScreenEvent : EventPayload {
    override val eventName: String = "invite-family-member"
}

/** Sent once when the onboarding invite step is shown. */
object OnboardingInviteTrackingEvent : EventPayload {
    override val eventName: String = "onboarding-invite-family-member"
}
