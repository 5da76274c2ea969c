/*
 * Turns an FCM message into an Intent: the JSON string under the data key is parsed for its type,
 * which selects the Intent action, and the raw JSON is attached as the data extra.
 */
package app.notification

import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

internal object FcmMessageRouter {

  fun parseType(message: RemoteMessage): String? = message.data?.get("data")?.let { extras ->
    try {
      // Missing data yields null; malformed JSON or a missing type field also yields null.
      JSONObject(extras).getString("type")
    } catch (e: JSONException) {
      Logger.d(e)
      null
    }
  }

  fun buildIntent(message: RemoteMessage): Intent? {
    val extras = message.data?.get("data")
    return when (parseType(message)) {
      "FAMILY_NOTIFIED" -> "com.pelrano.selterix.family_notified"
      "HIDING" -> "com.pelrano.selterix.family_hide_warning"
      "WARNING" -> "com.pelrano.selterix.family_show_warning"
      else -> null
    }?.let { intentAction ->
      Intent().apply {
        action = intentAction
        extras?.let { putExtra("data", it) }
      }
    } ?: run {
      // Any unknown or unparsable type is reported to Crashlytics and yields null.
      FirebaseCrashlytics.getInstance().recordException(
        IllegalArgumentException("Could not parse message: $extras")
      )
      null
    }
  }
}
