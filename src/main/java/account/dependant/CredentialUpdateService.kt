/*
 * Implements AuthApi.login by passing the credentials to the manager's update call, then
 * suspending on the IO dispatcher until its listener reports success or an error.
 */
package account.dependant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import account.InjectionTarget
import listener.UpdateListener

class CredentialUpdateService(
    private val normeFenManager: InjectionTarget
) : AuthApi {
    override suspend fun login(username: String, password: String) {
        withContext(Dispatchers.IO) {
            // This wait cannot be cancelled, so a cancelled caller still waits until one of the
            // callbacks fires.
            suspendCoroutine<Unit> { continuation ->
                normeFenManager.update(username, password, object : UpdateListener {
                    override fun onSuccess() {
                        continuation.resume(Unit)
                    }

                    override fun onError(error: Throwable) {
                        continuation.resumeWithException(error)
                    }
                })
            }
        }
    }
}
