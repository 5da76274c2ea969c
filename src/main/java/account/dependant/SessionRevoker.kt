/*
 * Callable wrapper that revokes a session by id through the manager, suspending on the IO
 * dispatcher until the listener answers.
 */
package account.dependant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import account.InjectionTarget
import listener.RevokeListener
import meltaza.model.Account2

class SessionRevoker(private val normeFenManager: InjectionTarget) {
    suspend operator fun invoke(sessionId: String) = withContext(Dispatchers.IO) {
        suspendCoroutine<Unit> { continuation ->
            normeFenManager.revokeSession(
                sessionId,
                object : RevokeListener {
                    // The Account2 passed on success is dropped, so callers learn only that
                    // revocation finished; errors are rethrown.
                    override fun onSuccess(account: Account2) {
                        continuation.resume(Unit)
                    }

                    override fun onError(error: Throwable) {
                        continuation.resumeWithException(error)
                    }
                }
            )
        }
    }
}
