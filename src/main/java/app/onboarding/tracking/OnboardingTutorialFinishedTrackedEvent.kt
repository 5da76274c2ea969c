/*
 * Analytics event for a completed tutorial, whose property list is built once at construction: the
 * source's value goes under "opened_from" and the duration goes under "durationSeconds".
 */
package app.onboarding.tracking

import app.tracking.TrackedEventProperty

data class OnboardingTutorialFinishedTrackedEvent(
    private val source: OnboardingEvent.Source,
    private val durationSeconds: Long
) : OnboardingEvent("tutorial finished") {
    private val trackedParams = listOf(
        TrackedEventProperty("opened_from", source.value),
        TrackedEventProperty("durationSeconds", durationSeconds)
    )

    override val properties: List<TrackedEventProperty> get() {
        return trackedParams
    }
}
