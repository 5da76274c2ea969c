/*
 * Launches a coroutine in the given scope that asks the VersionChecker whether isUpdateAvailable()
 * is true. If it is, it calls fetch() on the SensorSource, and it logs which branch ran.
 */
package app.cache2

import app.sensor.state.SensorSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import version.check.VersionChecker

class CacheClearer(
    private val cacheManager: SensorSource,
    private val isAppUpdated: VersionChecker,
    private val coroutineScope: CoroutineScope
) {
    fun clearCacheIfAppUpdated() {
        coroutineScope.launch {
            // Any Exception from the check or from fetch() is logged here, so it does not
            // propagate out of the launched coroutine.
            try {
                val isUpdated = isAppUpdated.isUpdateAvailable()
                if (isUpdated) {
                    Timber.i("App was updated. Clearing cache.")
                    cacheManager.fetch()
                } else {
                    Timber.i("App was not updated. No need to clear cache.")
                }
            } catch (e: Exception) {
                Timber.e(
                    e,
                    "Error while checking app version and clearing cache"
                )
            }
        }
    }
}
