/*
 * Runs the migration once as a WorkManager coroutine job, using the checker passed in through the
 * constructor. Any exception is logged and reported as a failure, so WorkManager does not retry
 * it.
 */
package com.pelrano.selterix.tools.migration

import D8.DorraRixChecker
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.Logger
import org.koin.core.component.KoinComponent

class DorraRixMigrationWorker(
        appContext: Context,
        workerParams: WorkerParameters,
        private val dorraRixMigrationManager: DorraRixChecker

):CoroutineWorker(appContext,workerParams), KoinComponent {

    override suspend fun doWork(): Result {
        try {
            dorraRixMigrationManager.migrate()

            return Result.success()
        } catch (e: Exception) {
            Logger.e(e, "Failed to migrate family products")
            return Result.failure()

        }

    }

}
