/*
 * Subscribing starts a remote config fetch-and-activate; when the task completes, the
 * "user_required_adjustment" value is parsed into URL rules and matched against the device's
 * manufacturer, model, OS release and MIUI/EMUI version strings. The observable emits one
 * GuideResult, Web with a client-name query parameter on a match or NoGuide otherwise, then
 * completes. Fetch, parse and URL-building errors are logged and folded into NoGuide rather than
 * sent as onError.
 */
package app.guide

import timber.log.Timber
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import app.rx.ErrorLoggingObservable
import com.pelrano.selterix.R
import com.pelrano.selterix.data.parser.UserRequiredAdjustmentParser
import com.pelrano.selterix.data.parser.UserRequiredAdjustmentParser.DeviceMetadata
import com.pelrano.selterix.data.parser.UserRequiredAdjustmentParser.UrlRule
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class RxGuideFetcher constructor(
    private val context: Context,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val userRequiredAdjustmentParser: UserRequiredAdjustmentParser
) : ErrorLoggingObservable<RxGuideFetcher.GuideResult>() {
  /**
   * Each subscription runs fetchRemoteGuide again and so starts a new fetch.
   */
  override fun upstream(): Observable<GuideResult> =
      Observable.create(this::fetchRemoteGuide)

  @SuppressLint("CheckResult")
  private fun fetchRemoteGuide(emitter: ObservableEmitter<GuideResult>) {
    firebaseRemoteConfig.fetchAndActivate()
        .addOnCompleteListener { task ->
          onFetchComplete(emitter, task)
        }
  }

  private fun onFetchComplete(
      emitter: ObservableEmitter<GuideResult>,
      task: Task<Boolean>
  ) {
    val result = when {
      // Checked first because a cancelled task is also unsuccessful and would otherwise reach the
      // else branch; cancellation gives NoGuide without logging.
      task.isCanceled -> GuideResult.NoGuide
      task.isSuccessful -> {
        // A parse failure becomes null, which falls through to NoGuide below.
        val config = try {
          userRequiredAdjustmentParser.parse(firebaseRemoteConfig.getString("user_required_adjustment"))
        } catch (e: Exception) {
          Timber.e(e)
          null
        }
        config?.let { findMatchingUrl(it) }?.let { GuideResult.Web(appendClientName(it)) } ?: GuideResult.NoGuide
      }
      else -> {
        Timber.e(task.exception)
        GuideResult.NoGuide
      }
    }

    // Each branch of the when produces a result, so one value is emitted, followed by completion.
    emitter.onNext(result)
    emitter.onComplete()
  }

  private fun findMatchingUrl(urlList: List<UrlRule>): String? {
    val metadata = DeviceMetadata(
        Build.MANUFACTURER,
        Build.MODEL,
        Build.VERSION.RELEASE,
        getMiuiVersion(),
        getEmuiVersion()
    )
    // First match in list order wins; an empty list gives null.
    return urlList.firstOrNull { it.match(metadata) }?.url
  }

  private fun getMiuiVersion(): String = try {
    @SuppressLint("PrivateApi")
    val systemProperties = Class.forName("android.os.SystemProperties")
    systemProperties
        .getMethod("get", String::class.java)
        .invoke(systemProperties, "ro.miui.ui.version.name") as? String ?: ""
  } catch (t: Throwable) {
    Timber.w(t)
    ""
  }

  /**
   * Drops the 10-character "EmotionUI_" prefix, so "EmotionUI_9.1.0" becomes "9.1.0"; a missing
   * property logs a warning and gives an empty string.
   */
  private fun getEmuiVersion(): String = try {
    @SuppressLint("PrivateApi")
    val systemProperties = Class.forName("android.os.SystemProperties")
    (systemProperties.getMethod("get", String::class.java)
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
    // This failure goes to Crashlytics, and the original URL is returned unchanged.
    FirebaseCrashlytics.getInstance().recordException(t)
    url
  }

  sealed class GuideResult {
    object NoGuide : GuideResult()
    data class Web(val url: String) : GuideResult()
  }

  companion object

  fun self() = this
}
