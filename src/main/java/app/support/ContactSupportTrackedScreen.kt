package app.support

import tracking2.EventPayload

/** Sent once when the contact-support screen is shown. */
object ContactSupportTrackedScreen : EventPayload {
    override val eventName: String = "contact-support"
}
