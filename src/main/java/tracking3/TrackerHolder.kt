/*
 * Exposes one AnalyticsTracker: TrackerProvider wraps a given tracker, and NoOpTrackerProvider
 * wraps a silent one.
 */
package tracking3

import tracking2.AnalyticsTracker

interface TrackerHolder {
    val tracker: AnalyticsTracker
}
