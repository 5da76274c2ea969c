/*
 * Base for onboarding analytics events: the action string given to the constructor becomes the
 * event name, and Source names where the flow was opened.
 */
package app.onboarding.tracking

import app.tracking.TrackedEvent

abstract class OnboardingEvent(private val action: String) : TrackedEvent() {

    override val eventName: String get() = action

    companion object {}

    enum class Source(val value: String) {
        ONBOARDING("onboarding"),
        SETTINGS("settings")
    }
}
