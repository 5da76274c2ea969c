/*
 * Turns the callback-based registration on InjectionTarget into a suspending call. awaitUser hands
 * registerCallback a CompletionCallback, which resumes the coroutine with the success flag or
 * rethrows the reported error.
 */
package app.normefen

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import usercallback.UserCallback
import account.InjectionTarget

class NormeFenRepository(private val normeFenManager: InjectionTarget) {

  suspend fun awaitUser(userId: String): Boolean = withContext(Dispatchers.IO) {
    suspendCancellableCoroutine { continuation ->
      val callback = CompletionCallback(continuation)
      val fetchCancelable = normeFenManager.registerCallback(userId, callback)

      // Runs only if the awaiting coroutine is cancelled; after a normal completion the returned
      // handle is not closed here.
      continuation.invokeOnCancellation { fetchCancelable.close() }
    }
  }

  private class CompletionCallback(
      private val continuation: CancellableContinuation<Boolean>,
  ) : UserCallback {

    override fun onSuccess(success: Boolean) {
      continuation.resume(success)
    }

    override fun onFailure(error: Throwable) {
      continuation.resumeWithException(error)
    }
  }

}
