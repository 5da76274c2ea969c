/*
 * Builds ready-to-launch Intents that send to a URI, show a map location, share plain text, open
 * the dialer or ask for free-form speech input. Each method only builds the Intent and leaves
 * starting it to the caller.
 */
package app.intent

import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent

object IntentFactory {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent, like the dialer one, be started from a context that
     * is not an Activity.
     */
    fun sendToIntent(uri: Uri): Intent {
        return Intent(
            Intent.ACTION_SENDTO,
            uri
        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun mapIntent(latitude: Double, longitude: Double): Intent {
        val gmmIntentUri =
            Uri.parse("https://maps.google.com/maps?q=$latitude,$longitude&iwloc=A&hl=es")
        return Intent(Intent.ACTION_VIEW, gmmIntentUri)
    }

    fun shareTextIntent(message: String): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }
    }

    fun dialerIntent(uri: Uri): Intent {
        return Intent(
            Intent.ACTION_DIAL,
            uri
        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun speechRecognitionIntent(promptText: String): Intent {
        return Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_PROMPT, promptText)
        }
    }

}
