/*
 * Fans every AnalyticsTracker call out to each wrapped client in the order passed, so one tracker
 * can stand for several. Suspend calls run one client after another, and an exception from one
 * client skips the clients after it. With no clients, every call does nothing.
 */
package app.analytics

import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

class CompositeTrackingClient(
    private vararg val trackingClients: AnalyticsTracker
) : AnalyticsTracker {

    override fun reset() {
        trackingClients.forEach { it.reset() }
    }

    override suspend fun identify(info: TrackingUserInfo) {
        trackingClients.forEach { it.identify(info) }
    }

    override suspend fun setSession(loggedIn: Boolean) {
        trackingClients.forEach { it.setSession(loggedIn) }
    }

    override fun track(trackable: EventPayload) {
        trackingClients.forEach { it.track(trackable) }
    }

    override fun updateProperties(properties: UserTrackableProperties) {
        trackingClients.forEach { it.updateProperties(properties) }
    }
}
