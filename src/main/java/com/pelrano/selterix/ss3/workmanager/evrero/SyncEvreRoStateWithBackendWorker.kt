/*
 * Runs as a WorkManager coroutine job that calls setNightLight(false) on the injected use case
 * and, only if that throws ApiCallException, logs it and calls setNightLight(true). Either path
 * ends in success, while any other exception, including one from the second call, asks WorkManager
 * to retry.
 */
package com.pelrano.selterix.ss3.workmanager.evrero

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.pelrano.selterix.graphql.ApiCallException
import kotlinx.coroutines.ensureActive
import logging.Logger
import app.voice.NightLightSwitch
import kotlin.coroutines.coroutineContext

/**
 * Worker:
 * To sync the state of Soothing Handle with Backend system
 */
class SyncEvreRoStateWithBackendWorker internal constructor(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncUseCase: NightLightSwitch,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            try {
                syncUseCase.setNightLight(false)
            } catch (e: ApiCallException) {
                Logger.logError(e)
                syncUseCase.setNightLight(true)
            }
            return Result.success()
        } catch (e: Exception) {
            // Catching Exception also traps cancellation; ensureActive rethrows it when the job
            // was stopped, so that case is neither logged nor retried.
            coroutineContext.ensureActive()
            Logger.logError(e)
            return Result.retry()
        }
    }
}
