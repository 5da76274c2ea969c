/*
 * Fetches and activates remote config, parses the "user_required_adjustment" value into URL rules,
 * and picks the first rule matching this device's manufacturer, model, OS release and MIUI/EMUI
 * version strings. fetchGuide runs on the IO dispatcher and turns a failed fetch, parse or match
 * into NoGuide. A match yields Web with a client-name query parameter added.
 */
package app.guide

import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import com.pelrano.selterix.R
import com.pelrano.selterix.data.parser.UserRequiredAdjustmentParser
import com.pelrano.selterix.data.parser.UserRequiredAdjustmentParser.DeviceMetadata
import com.pelrano.selterix.data.parser.UserRequiredAdjustmentParser.UrlRule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.coroutineContext

class CoroutineGuideFetcher
constructor(
    private val context: Context,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val userRequiredAdjustmentParser: UserRequiredAdjustmentParser
) {

  suspend fun fetchGuide(): GuideResult = withContext(Dispatchers.IO) {
    try {
      firebaseRemoteConfig
          .fetchAndActivate()
          .await()
    } catch (t: Throwable) {
      // Rethrows if the coroutine was cancelled, so a cancellation during the await is not logged
      // and reported as NoGuide.
      coroutineContext.ensureActive()
      Timber.e(t)
      return@withContext GuideResult.NoGuide
    }

    try {
      val config = userRequiredAdjustmentParser.parse(firebaseRemoteConfig.getString("user_required_adjustment"))
      // No matching rule, including an empty rule list, gives null and so NoGuide.
      findMatchingUrl(config)?.let { GuideResult.Web(appendClientName(it)) }
        ?: GuideResult.NoGuide
    } catch (t: Throwable) {
      coroutineContext.ensureActive()
      Timber.e(t)
      GuideResult.NoGuide
    }
  }

  private fun findMatchingUrl(urlList: List<UrlRule>): String? {
    val metadata = DeviceMetadata(
        Build.MANUFACTURER,
        Build.MODEL,
        Build.VERSION.RELEASE,
        getMiuiVersion(),
        getEmuiVersion()
    )
    // Rules are tried in list order and the first match wins, so an earlier broader rule hides
    // later ones.
    return urlList.firstOrNull {
      it.match(metadata)
    }?.url
  }

  private fun getMiuiVersion(): String = try {
    @SuppressLint("PrivateApi")
    val systemProperties = Class.forName("android.os.SystemProperties")
    // SystemProperties.get is static, so the receiver passed to invoke is ignored; a null or
    // non-string result becomes an empty string.
    systemProperties.getMethod("get", String::class.java).invoke(systemProperties, "ro.miui.ui.version.name")
      as? String
      ?: ""
  } catch (t: Throwable) {
    Timber.w(t)
    ""
  }

  // Strips the 10-character "EmotionUI_" prefix, so "EmotionUI_9.1.0" becomes "9.1.0"; other
  // values pass through unchanged.
  private fun getEmuiVersion(): String = try {
    @SuppressLint("PrivateApi")
    val systemProperties = Class.forName("android.os.SystemProperties")
    (systemProperties
        .getMethod("get", String::class.java)
        .invoke(systemProperties, "ro.build.version.emui")
      as? String)
      ?.let { if (it.startsWith("EmotionUI_")) it.substring(10, it.length) else it }
      ?: run {
        Timber.w("EMUI version is null")
        ""
      }
  } catch (t: Throwable) {
    Timber.w(t)
    ""
  }

  private fun appendClientName(url: String): String = try {
    Uri.parse(url)
        .buildUpon()
        .appendQueryParameter("client-name", context.getString(R.string.config_client_name))
        .build()
        .toString()
  } catch (t: Throwable) {
    Timber.e(t)
    // If the URL cannot be rebuilt, the unmodified URL is returned so a matched guide is not lost.
    url
  }

  sealed interface GuideResult {
    data object NoGuide : GuideResult
    data class Web(val url: String) : GuideResult
  }

  companion object
}
