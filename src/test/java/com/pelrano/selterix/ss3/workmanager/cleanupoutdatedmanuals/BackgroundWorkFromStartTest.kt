package com.pelrano.selterix.ss3.workmanager.cleanupoutdatedmanuals

import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.google.common.util.concurrent.Futures
import com.pelrano.selterix.AppHost
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/**
 * Background work from the start: App schedules the manual clean-up in its WorkManager; the worker
 * is built by App's worker factory (KoinWorkerFactory, WorkerModule) and run as WorkManager runs it.
 */
@RunWith(AndroidJUnit4::class)
class BackgroundWorkFromStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            stopKoin() // one an earlier test class of this sandbox left running
            AppHost.servers()
        }
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun appSchedulesTheManualCleanupAndItsWorkerRuns() {
        val app = AppHost.app()
        AppHost.logIn()
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        var scheduled: List<WorkInfo> = emptyList()
        AppHost.until {
            scheduled = workManager.getWorkInfosForUniqueWork("CleanupOutdatedManualFilesWorker").get()
            scheduled.isNotEmpty()
        }
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.single().state)

        val parameters = WorkerParameters(
            scheduled.single().id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            workManager.configuration.executor, Dispatchers.Default, workManager.workTaskExecutor,
            workManager.configuration.workerFactory,
            ProgressUpdater { _, _, _ -> Futures.immediateFuture(null) },
            ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) },
        )
        val worker = workManager.configuration.workerFactory.createWorkerWithDefaultFallback(
            app, CleanupOutdatedManualFilesWorker::class.java.name, parameters,
        )
        val result = worker.startWork()
        AppHost.until { result.isDone }
        assertEquals(ListenableWorker.Result.success(), result.get())
    }
}
