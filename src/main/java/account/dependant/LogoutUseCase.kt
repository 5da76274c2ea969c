/*
 * Runs a full logout as a ResultLoader on the IO dispatcher: it unregisters the push token, saves
 * the current account's email, logs out through the manager, invalidates the token, stops the
 * Bluetooth service and resets analytics. The steps run strictly in order, so the first exception
 * skips all remaining steps.
 */
package account.dependant

import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import android.content.Context
import com.pelrano.selterix.service.InternalBluetoothService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.account2.AccountRepository
import app.push.PushTokenRepository
import account.InjectionTarget
import listener.LogoutListener
import tracking2.AnalyticsTracker

class LogoutUseCase(
    private val normeFenManager: InjectionTarget,
    private val context: Context,
    private val accountStore: AccountRepository,
    private val tracker: AnalyticsTracker,
    private val firebaseTokenRepository: PushTokenRepository
) : ResultLoader {
    override suspend fun load(): Unit = withContext(Dispatchers.IO) {
        try {
            firebaseTokenRepository.unregisterDeviceToken()
            // The account is read before logoutAccount runs; a null account only skips saving the
            // email.
            normeFenManager.loadAccount()?.let {
                accountStore.setUserEmail(it.email)
            }
            logoutAccount()
            firebaseTokenRepository.invalidateToken()
           context.stopService(InternalBluetoothService.createIntent(context))
           tracker.reset()
        } catch (e: Exception) {
            // e is logged here and then rethrown, so the caller sees the failure.
           Timber.d(e)
            throw e
        }
    }
    /**
     * Bridges the manager's listener-based logout; an error is logged here and again by load's
     * catch, because the resumed exception reaches it.
     */
    private suspend fun logoutAccount() {
        suspendCoroutine<Unit> { continuation ->
            normeFenManager.logout(
                object : LogoutListener {
                    override fun onSuccess() {
                        continuation.resume(Unit)
                    }

                    override fun onError(error: Throwable) {
                       Timber.d(error)
                        continuation.resumeWithException(error)
                    }
                }
            )
        }
    }
}
