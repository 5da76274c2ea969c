/*
 * Callable wrapper that unregisters a device id through the manager, suspending on the IO
 * dispatcher until the listener answers with Unit or an error to throw.
 */
package account.dependant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import account.InjectionTarget
import listener.UnregisterListener

class DeviceUnregisterer(private val normeFenManager: InjectionTarget) {
    suspend operator fun invoke(deviceId: String) = withContext(Dispatchers.IO) {
        // Each unregister call must end in exactly one callback, because resuming the same
        // continuation twice throws.
        suspendCoroutine<Unit> { continuation ->
            normeFenManager.unregister(deviceId, object : UnregisterListener {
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
