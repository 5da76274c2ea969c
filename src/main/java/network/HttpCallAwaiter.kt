package network

import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.closeQuietly

/**
 * Suspends until [call] completes with a response or fails.
 *
 * Cancelling the waiting coroutine cancels the call.
 */
suspend fun Call.awaitResponse(): Response = suspendCancellableCoroutine { continuation ->
    val call = this
    continuation.invokeOnCancellation { call.cancel() }
    call.enqueue(object : Callback {
        // Also fires after the call is cancelled. Resuming an already cancelled continuation is
        // ignored.
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // If the coroutine was cancelled first, the response goes to the handler instead, so
            // it is not leaked.
            continuation.resume(
                value = response,
                onCancellation = ResponseClosingHandler
            )
        }
    })
}

/** Closes a response that arrives after the waiting coroutine was cancelled. */
private object ResponseClosingHandler : (Throwable, Response, CoroutineContext) -> Unit {
    /**
     * This is called only for a response that arrives after cancellation.
     */
    override fun invoke(cause: Throwable, value: Response, context: CoroutineContext) {
        value.closeQuietly()
    }
}
