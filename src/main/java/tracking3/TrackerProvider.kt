/*
 * Holds the AnalyticsTracker it is given and returns that same instance on every read.
 */
package tracking3

import tracking2.AnalyticsTracker

class TrackerProvider(override val tracker: AnalyticsTracker) : TrackerHolder
