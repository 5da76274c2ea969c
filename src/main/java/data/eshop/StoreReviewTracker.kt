/*
 * Sends a store-review-eligible analytics event on the IO dispatcher when the app state repository
 * reports a first run, and tracks nothing otherwise.
 */
package data.eshop

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.push.AppStateRepository
import tracking.StoreReviewEligible
import tracking2.AnalyticsTracker

class StoreReviewTracker(
    private val appStore: AppStateRepository,
    private val tracker: AnalyticsTracker
) {
    suspend fun reportIfEligible() {
        withContext(Dispatchers.IO) {
            if (appStore.checkFirstRun()) {
                tracker.track(StoreReviewEligible())
            }
        }
    }
}
