/*
 * Performs a local-only logout in sequence on the IO dispatcher: it stops the Bluetooth service,
 * waits, has the manager clear its local session, then removes stored user data and invalidates
 * the push token. A failure in the local logout propagates before those last two steps run.
 */
package account.dependant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import android.content.Context
import com.pelrano.selterix.service.InternalBluetoothService
import account.UserLocalDataRemover
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.push.PushTokenRepository
import account.InjectionTarget
import listener.LocalCleanListener

class LocalSessionCleaner(
    private val context: Context,
    private val normeFenManager: InjectionTarget,
    private val userLocalDataRemover: UserLocalDataRemover,
    private val firebaseTokenRepository: PushTokenRepository
) {
    suspend fun logoutWithDelay() = withContext(Dispatchers.IO) {
        context.stopService(InternalBluetoothService.createIntent(context))
        // Fixed 2000 ms pause; delay is cancellable, so cancelling during it skips every later
        // step.
        delay(2000)
        runLocalLogout()
        userLocalDataRemover.removeUserLocalData()
        firebaseTokenRepository.invalidateToken()
    }
    private suspend fun runLocalLogout() {
        suspendCoroutine<Unit> { continuation ->
            normeFenManager.logoutLocal(object : LocalCleanListener {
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
