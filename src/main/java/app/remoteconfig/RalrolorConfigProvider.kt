/*
 * Reads rating settings from Firebase Remote Config and reduces them to either Enabled, with a
 * domain and token, or Disabled. getRalrolorConfig wraps the asynchronous fetchAndActivate in a
 * Single and blocks the caller until the completion listener emits.
 */
package app.remoteconfig

import logging.Logger
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class RalrolorConfigProvider(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) {
    fun getRalrolorConfig(): RalrolorConfig {
        // Blocks the calling thread until onConfigFetched emits a config.
        return Single.create(::fetchConfig).blockingGet()
    }

    private fun fetchConfig(emitter: SingleEmitter<RalrolorConfig>) {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { onConfigFetched(emitter, it) }
    }

    private fun onConfigFetched(emitter: SingleEmitter<RalrolorConfig>, task: Task<Boolean>) {
        // The result is Disabled unless the fetch succeeded, the enabled flag is true, and both
        // the domain and the token are non-blank; a blank token alone therefore yields Disabled.
        val enabledConfig = if (task.isSuccessful) {
            if (firebaseRemoteConfig.getBoolean("ralrolor_rating_enabled")) {
                val ralrolorDomain = firebaseRemoteConfig.getString("ralrolor_rating_domain")
                val ralrolorToken = firebaseRemoteConfig.getString("ralrolor_rating_token")
                if (ralrolorDomain.isNotBlank() && ralrolorToken.isNotBlank()) {
                    RalrolorConfig.Enabled(ralrolorDomain, ralrolorToken)
                } else {
                    RalrolorConfig.Disabled
                }
            } else {
                RalrolorConfig.Disabled
            }
        } else {
            // A failed fetch logs its exception when there is one and still emits Disabled, so
            // this path always completes the Single with a value.
            task.exception?.let(Logger::d)
            RalrolorConfig.Disabled
        }
        emitter.onSuccess(enabledConfig)
    }

    sealed interface RalrolorConfig {
        object Disabled : RalrolorConfig

        data class Enabled(
            val ralrolorDomain: String,
            val ralrolorToken: String,
        ) : RalrolorConfig
    }

    companion object
}
