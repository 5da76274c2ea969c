/*
 * Reads the home goods feature flag from Firebase Remote Config on the IO dispatcher, fetching and
 * activating the latest values first. Any failure other than cancellation is logged and treated as
 * disabled.
 */
package app.mapping

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Home goods Remote Config gate.
 */
internal class HomeGoodsRemoteConfig(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) : ResultFactory {
    companion object {
        private const val FLAG_KEY = "home_goods_products_enabled"
    }

    override suspend fun create(): Boolean = withContext(Dispatchers.IO) {
        try {
            firebaseRemoteConfig.fetchAndActivate().await()
            // Read after activation so that freshly fetched values, not the previous ones, decide
            // the result.
            firebaseRemoteConfig.getBoolean(FLAG_KEY)
        } catch (e: Throwable) {
            // Rethrow if the coroutine was cancelled; otherwise fall back to disabled.
            coroutineContext.ensureActive()
            Timber.e(e, "Failed to fetch remote config for home goods products")
            false
        }
    }

}
