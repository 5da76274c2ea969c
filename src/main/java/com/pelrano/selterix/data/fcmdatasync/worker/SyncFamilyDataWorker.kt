/*
 * Runs as a WorkManager coroutine job that refreshes family data only when the repository holds a
 * signed-in account, then reports success or failure back to WorkManager. The refresh use case and
 * the account repository are passed in through the constructor.
 */
package com.pelrano.selterix.data.fcmdatasync.worker

import timber.log.Timber
import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import app.account2.AccountRepository

import com.pelrano.selterix.data.model.response.Account

import family.RefreshFamilyDataUseCase
import org.koin.core.component.KoinComponent

internal class SyncFamilyDataWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val refreshFamilyDataUseCase: RefreshFamilyDataUseCase,
    private val accountStore: AccountRepository
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    override suspend fun doWork(): Result {
        return try {
            // Family data is only refreshed for a signed-in account
            if (accountStore.fetchAccount() != Account.EMPTY) {
                refreshFamilyDataUseCase.execute()
            }
            // Success is also returned when no account is stored and nothing was refreshed.
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Failed to sync named devices")
            Result.failure()
        }
    }
}
