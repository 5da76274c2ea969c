/*
 * Activity result contract for speech recognition. It launches the caller's intent unchanged and
 * returns the first recognized phrase.
 */
package app.manufacturer

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import app.extension.requireStringArrayListExtra
import androidx.activity.result.contract.ActivityResultContract

class VoiceRecognitionContract : ActivityResultContract<Intent, String?>() {
    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) =
        if (resultCode != RESULT_OK) {
            // Any result code other than RESULT_OK, such as a cancel, yields null rather than an
            // error.
            null
        } else {
            val returnValue = intent?.requireStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            // With RESULT_OK, a null intent or an empty results list throws instead of returning
            // null.
            returnValue ?: throw IllegalStateException("Unable to receive voice recognition data, Intent is either null or does not contain required data")
        }
}
