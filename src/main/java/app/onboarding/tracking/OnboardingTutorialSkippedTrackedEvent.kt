/*
 * Analytics event for a skipped tutorial, with its property list fixed at construction: the
 * source's value goes under "opened_from" and the elapsed seconds go under "duration".
 */
package app.onboarding.tracking

import app.tracking.TrackedEventProperty

data class OnboardingTutorialSkippedTrackedEvent(
    private val source: OnboardingEvent.Source,
    private val durationSeconds: Long
) : OnboardingEvent("tutorial skipped") {
    private val trackedParams = listOf(
        TrackedEventProperty("opened_from", source.value),
        TrackedEventProperty("duration", durationSeconds)
    )

    override val properties: List<TrackedEventProperty> get() {
        return trackedParams
    }
}
