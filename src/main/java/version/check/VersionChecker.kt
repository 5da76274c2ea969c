/*
 * Compares the app version stored on an earlier run with a fixed current version. Construction
 * launches the read-and-store job, and each public method first suspends on that job, so none
 * returns before latestVersion is set.
 */
package version.check

import app.push.AppStateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VersionChecker(appStore: AppStateRepository, coroutineScope: CoroutineScope) {
    private var latestVersion: String? = null
    private val currentVersion = "4.6.2"

    // Reads the previously stored app version, then stores the current one in its place.
    private val fetchJob = coroutineScope.launch {
        latestVersion = appStore.getPreviousAppVersion()
        appStore.setPreviousAppVersion(currentVersion)
    }

    private suspend fun awaitJob() {
        fetchJob.join()
    }

    suspend fun loadCurrentVersion(): String? {
        awaitJob()
        return currentVersion
    }

    suspend fun loadLatestVersion(): String? {
        awaitJob()
        return latestVersion
    }

    suspend fun isUpdateAvailable(): Boolean {
        awaitJob()
        // Also true when the stored previous version is null, since null never equals a string.
        return currentVersion != latestVersion

    }
}
