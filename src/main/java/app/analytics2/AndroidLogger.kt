/*
 * Forwards c_2 entries to Logcat under the AndroidLog tag, mapping the ERROR, WARNING and DEBUG
 * levels from a() to Log.e, Log.w and Log.d.
 */
package app.analytics2

import android.util.Log
import ff.b_2
import ff.c_2
import ff.d_2

class AndroidLogger : d_2 {
  private val TAG = "AndroidLog"

  override fun a(log: c_2) {
    // Any other level is dropped without logging.
    when (log.a()) {
      b_2.ERROR -> Log.e(TAG, "message=${log.b()}")
      b_2.WARNING -> Log.w(TAG, "message=${log.b()}")
      b_2.DEBUG -> Log.d(TAG, "message=${log.b()}")
      else -> {}
    }
  }
}
