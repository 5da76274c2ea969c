/*
 * Wraps the manager's callback-based login in a suspend call that returns the logged-in Account2
 * or throws the listener's error, keeping the returned handle so that cancellation can close it.
 */
package account.dependant

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import account.InjectionTarget
import listener.LoginListener
import meltaza.model.Account2

class CredentialLogin(private val normeFenManager: InjectionTarget) {
  
    /**
     * Runs on the caller's dispatcher; the listener must fire exactly one callback, once.
     */
    suspend fun loginWithCredentials(username: String, password: String): Account2 {
        return suspendCancellableCoroutine { continuation ->
            val credential = normeFenManager.login(username, password, object : LoginListener {
                override fun onSuccess(account: Account2) {
                    continuation.resume(account)
                }

                override fun onError(error: Throwable) {
                    continuation.resumeWithException(error)
                }
            })
            // Closes the pending login request when the coroutine is cancelled
            continuation.invokeOnCancellation {
                credential.close()
            }
        }
    }
}
