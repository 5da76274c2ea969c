package app.analytics.events

import tracking2.EventPayload

/**
 * Events about the agreements a user gives when signing up or logging in.
 */
enum class AgreementEvents(override val eventName: String) : EventPayload {
    AGREEMENTS_ACCEPTED("agreements accepted"),
}
