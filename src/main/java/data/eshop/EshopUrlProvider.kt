/*
 * Resolves the e-shop link on the IO dispatcher. It prefers a value from remote config and keeps
 * the string resource as the default when that value is blank.
 */
package data.eshop

import android.content.Context
import com.pelrano.selterix.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class EshopUrlProvider(
    val context: Context,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : UrlProvider {

    /**
     * Returns the bundled backup link unless remote config fetches and holds an active
     * non-blank value.
     */
    override suspend fun fetchUrl(): String = withContext(Dispatchers.IO) {
        var url = context.getString(R.string.url_eshop_backup)
        // Suspends until the fetch-and-activate task ends, and await rethrows the task's failure,
        // so a failed fetch ends this call with an exception.
        firebaseRemoteConfig.fetchAndActivate().await()
        val remoteUrl = firebaseRemoteConfig.getString("eshop_url_key")
        if (remoteUrl.isNotBlank()) {
            url = remoteUrl
        }
        url
    }
}
