package app.analytics.events

import app.tracking.TrackedEvent

/**
 * Sent once a new account is registered and set up on this device.
 */
class AccountSetupEvent : TrackedEvent() {
    override val eventName: String = "account setup"
}
