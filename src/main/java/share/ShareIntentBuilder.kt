package share

import android.content.Intent
import app.intent.IntentFactory

/** Builds the system share intent for a plain-text message. */
class ShareIntentBuilder {
    fun buildShareIntent(message: String): Intent = IntentFactory.shareTextIntent(message)
}
