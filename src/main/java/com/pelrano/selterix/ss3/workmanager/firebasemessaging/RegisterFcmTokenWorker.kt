/*
 * Runs as a WorkManager job that registers the push token through the token repository, but only
 * after the account store returns an account. No account counts as success.
 */
package com.pelrano.selterix.ss3.workmanager.firebasemessaging

import app.account2.AccountRepository
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.pelrano.selterix.data.model.response.Account
import app.push.PushTokenRepository

/**
 * Worker:
 * Registers the FCM token with the server when an account is present
 */
class RegisterFcmTokenWorker internal constructor(
    appContext: Context,
    workerParams: WorkerParameters,
    private val firebaseTokenRepository: PushTokenRepository,
    private val accountStore: AccountRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val account = accountStore.fetchAccount()
        // Account.EMPTY marks the logged-out state, so the job finishes without retrying and does
        // not reschedule itself.
        if (account == Account.EMPTY) {
            // No user logged in, skipping
            return Result.success()
        }
        val registered = firebaseTokenRepository.registerAndSyncAccount()
        // A false result from registration is treated as transient, so WorkManager schedules
        // another attempt with its backoff policy.
        return if (registered) Result.success() else Result.retry()
    }
}
