/*
 * A background worker that runs the manual sync use case, injected here as a cleanup of stored PDF
 * manual files. It reports success when the call completes. Ordinary errors are logged and turned
 * into a failed result.
 */
package com.pelrano.selterix.ss3.workmanager.cleanupoutdatedmanuals

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.ensureActive
import logging.Logger
import manuals.sync.ManualSyncUseCase

class CleanupOutdatedManualFilesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val deleteOutdatedStoredPdfManualFilesUseCase: ManualSyncUseCase,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result =
        try {
            deleteOutdatedStoredPdfManualFilesUseCase.syncManuals()
            Result.success()
        } catch (e: Exception) {
            // Rethrows cancellation instead of reporting it as a failed cleanup
            kotlin.coroutines.coroutineContext.ensureActive()
            // Failure is returned instead of retry, so WorkManager does not reschedule this run
            // after an error.
            Logger.e(e, "Error during outdated manual files cleanup")
            Result.failure()
        }
}
