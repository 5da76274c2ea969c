/*
 * Runs at boot: if a user is logged in, it asks the readiness provider for an Option and starts
 * InternalBluetoothService in the foreground only when the result is FourthOption. goAsync keeps
 * the broadcast alive while the check runs in a coroutine on the main dispatcher, and every path,
 * including failures, calls finish.
 */
package com.pelrano.selterix.receiver

import kotlinx.coroutines.rx3.await
import account.dependant.UserManagerFlow
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.pelrano.selterix.service.InternalBluetoothService
import coroutines.Option
import coroutines.SelteRixServiceReadinessProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelteRixBootReceiver : BroadcastReceiver(), KoinComponent {
    private val store: UserManagerFlow by inject()
    private val repository: SelteRixServiceReadinessProvider by inject()
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult: PendingResult = goAsync()

        // goAsync has already been called, so even an ignored action must finish the pending
        // result.
        if (Intent.ACTION_BOOT_COMPLETED != intent.action) {
            pendingResult.finish()
            return
        }

        scope.launch {
            runCatching {
                val isSelfLoggedIn = store.self().withErrorLogging().await()
                if (!isSelfLoggedIn) {
                    pendingResult.finish()
                    return@launch
                }
                val result = repository.handle()
                if (result == Option.FourthOption) {
                    ContextCompat.startForegroundService(context, InternalBluetoothService.createIntent(context))
                }
                pendingResult.finish()
            }.onFailure {
                pendingResult.finish()
                // runCatching also catches cancellation, and ensureActive rethrows it when the
                // coroutine was cancelled, so only real failures get logged.
                coroutineContext.ensureActive()
                Logger.logError(it)
            }
        }
    }
}
