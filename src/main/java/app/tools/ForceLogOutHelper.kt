/*
 * Tears down the session in one coroutine on the given scope. If an account exists, it saves the
 * email, sends an unbind broadcast and logs out. It then deletes the Firebase messaging token,
 * stops the internal Bluetooth service and opens the splash screen.
 */
package app.tools

import android.content.Context
import app.account2.AccountRepository
import com.pelrano.selterix.receiver.DeviceReconnectReceiver
import com.pelrano.selterix.service.InternalBluetoothService
import com.pelrano.selterix.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import launcher.launchActivity
import listener.LogoutListener
import logging.Logger
import account.InjectionTarget

internal class ForceLogOutHelper(
    private val context: Context,
    private val normeFenManager: InjectionTarget,
    private val accountStore: AccountRepository,
    private val coroutineScope: CoroutineScope
) {
    fun forceLogOut() {
        coroutineScope.launch {
            val account = normeFenManager.getAccount()
            if (account != null) {
                // Saved before logout is attempted, so the email is stored whether or not logout
                // succeeds.
                accountStore.setUserEmail(account.email)
                context.sendBroadcast(DeviceReconnectReceiver.createUnbindIntent(context))
                try {
                    // Bridges the listener callback into a suspend call. A logout error is only
                    // logged and the teardown continues, but if neither callback fires, the
                    // coroutine stays suspended and the later steps never run.
                    suspendCoroutine { cont ->
                        normeFenManager.logout(object : LogoutListener {
                            override fun onSuccess() {
                                cont.resume(Unit)
                            }

                            override fun onError(error: Throwable) {
                                cont.resumeWithException(error)
                            }
                        })
                    }
                } catch (throwable: Throwable) {
                    Logger.w(throwable, "Force logout failed")
                }
            }
            // Runs even when there is no account; a token deletion failure is logged and does not
            // stop the service shutdown or navigation.
            try {
                FirebaseMessaging.getInstance().deleteToken().await()
            } catch (throwable: Throwable) {
                Logger.e(
                    throwable,
                    "deleteToken in ForceLogOutHelper failed"
                )
            }
            context.stopService(InternalBluetoothService.createIntent(context))

            context.launchActivity(SplashActivity.createIntent(context))
        }
    }
}
