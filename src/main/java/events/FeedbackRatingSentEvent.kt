package events

import tracking2.EventPayload

/** The user agreed to rate the app on the Play Store after the in-app rating. */
object FeedbackRatingSentEvent : EventPayload {
    override val eventName = "feedback rating sent"
}
