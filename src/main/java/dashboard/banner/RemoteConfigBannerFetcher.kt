/*
 * Fetches and activates Firebase Remote Config on the IO dispatcher, then reads one boolean flag
 * that enables a dashboard banner.
 */
package dashboard.banner

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class RemoteConfigBannerFetcher(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) {

    suspend fun fetchBannerEnabled(): Boolean = withContext(Dispatchers.IO) {
        try {
            firebaseRemoteConfig.fetchAndActivate().await()
            // getBoolean yields false when the key has no value.
            firebaseRemoteConfig.getBoolean(GOOGLE_ASSISTANT_DASHBOARD_BANNER_ENABLED)
        } catch (e: Throwable) {
            // Rethrows cancellation instead of treating it as a disabled banner
            currentCoroutineContext().ensureActive()
            Timber.d(e)
            // Any other failure, such as a failed fetch or activation, is logged and reported as a
            // disabled banner.
            false
        }
    }

    companion object {
        private const val GOOGLE_ASSISTANT_DASHBOARD_BANNER_ENABLED = "google_assistant_dashboard_banner_enabled"
    }
}
