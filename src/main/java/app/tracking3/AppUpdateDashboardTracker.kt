/*
 * Logs one Firebase Analytics event holding two version strings, but only when VersionChecker
 * reports an update.
 */
package app.tracking3

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import version.check.VersionChecker

/**
 * Logs dashboard_open_after_update with the current and previous version when the app was updated.
 */
internal class AppUpdateDashboardTracker(
    private val isAppUpdated: VersionChecker,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    /**
     * Each call logs at most one event, so calling it twice logs twice.
     */
    suspend fun logDashboardOpenAfterUpdate() {
        if (!isAppUpdated.isUpdateAvailable()) {
            return
        }

        // The event and parameter names come from the companion constants, so the analytics keys
        // stay fixed.
        firebaseAnalytics.logEvent(
            EVENT_DASHBOARD_OPEN_AFTER_UPDATE,
            Bundle().apply {
                putString(PARAM_CURRENT_VERSION, isAppUpdated.loadCurrentVersion())
                putString(PARAM_PREVIOUS_VERSION, isAppUpdated.loadLatestVersion())
            }
        )
    }


    companion object {
        private const val EVENT_DASHBOARD_OPEN_AFTER_UPDATE = "dashboard_open_after_update"
        private const val PARAM_CURRENT_VERSION = "current_version"
        private const val PARAM_PREVIOUS_VERSION = "previous_version"
    }
}
