/*
 * Supplies a TrackerHolder whose tracker accepts every AnalyticsTracker call and does nothing with
 * it, so callers can track events without sending any analytics.
 */
package tracking3

import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

class NoOpTrackerProvider : TrackerHolder {
    /**
     * A new instance is built on every read, but it keeps no state, so any instance behaves the
     * same as any other.
     */
    override val tracker: AnalyticsTracker get() = NoOpAnalyticsTracker()

    private class NoOpAnalyticsTracker : AnalyticsTracker {
        override fun reset() {
        }

        override suspend fun identify(info: TrackingUserInfo) {
        }

        override suspend fun setSession(loggedIn: Boolean) {
        }

        override fun track(trackable: EventPayload) {
        }

        override fun updateProperties(properties: UserTrackableProperties) {
        }
    }
}
