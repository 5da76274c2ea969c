package launcher

import android.content.Context
import android.content.Intent

/** Starts the activity that [intent] names from this context. */
fun Context.launchActivity(intent: Intent) {
    startActivity(intent)
}
