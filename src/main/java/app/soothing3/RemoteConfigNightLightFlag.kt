/*
 * Fetches and activates Firebase Remote Config on the IO dispatcher, then reads a boolean flag for
 * the night light card. Any failure is logged and reported as false.
 */
package app.soothing3

import logging.Logger
import app.voice.Effect
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class RemoteConfigNightLightFlag(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : Effect {

    override suspend fun apply(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                firebaseRemoteConfig.fetchAndActivate().await()
                firebaseRemoteConfig.getBoolean("swing_night_light_card_enabled")
            } catch (e: Throwable) {
                // If the coroutine was cancelled, this rethrows cancellation, so a cancelled
                // caller is not handed false.
                currentCoroutineContext().ensureActive()
                Logger.e(e, "Failed to fetch remote config for swing night light")
                false
            }
        }
    }

    companion object
}
