package events

import tracking2.EventPayload

/** The user declined the Play Store rating dialog. */
object FeedbackCancelledEvent : EventPayload {
    override val eventName = "feedback cancelled"
}
