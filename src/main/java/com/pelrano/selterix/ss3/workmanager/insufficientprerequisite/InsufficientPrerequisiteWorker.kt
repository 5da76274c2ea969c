/*
 * Runs the prerequisite notifier's checkAndNotify as a RemoteCoroutineWorker, so doRemoteWork is
 * the entry point instead of doWork. It logs the start and reports success, while any
 * non-cancellation exception is logged and the work fails permanently.
 */
package com.pelrano.selterix.ss3.workmanager.insufficientprerequisite

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import kotlinx.coroutines.ensureActive
import logging.Logger
import prerequisite.notifications.PrerequisiteNotifier
import kotlin.coroutines.coroutineContext

/**
 * Worker:
 * To run [InsufficientPrerequisiteNotifier]
 */
class InsufficientPrerequisiteWorker internal constructor(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val insufficientPrerequisiteNotifier: PrerequisiteNotifier,
) : RemoteCoroutineWorker(appContext, workerParams) {

    override suspend fun doRemoteWork(): Result {
        return try {
            Logger.log("InsufficientPrerequisiteWorker started")
            insufficientPrerequisiteNotifier.checkAndNotify()
            Result.success()
        } catch (e: Exception) {
            // ensureActive rethrows when the worker is cancelled, so cancellation is not logged as
            // an error or turned into failure.
            coroutineContext.ensureActive()
            Logger.logError(e)
            // Failure rather than retry means WorkManager does not rerun this request.
            Result.failure()
        }
    }
}
