package app.di2

import app.workmanager.CleanupScheduler
import com.pelrano.selterix.ss3.workmanager.cleanupoutdatedmanuals.CleanupOutdatedManualFilesWorker
import com.pelrano.selterix.tools.migration.DorraRixMigrationWorker
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The workers KoinWorkerFactory builds that no other module declares, and the scheduler of the
 * manual clean-up.
 */
object WorkerModule {
    fun createWorkerModule(): Module = module {
        workerOf(::CleanupOutdatedManualFilesWorker)
        workerOf(::DorraRixMigrationWorker)
        singleOf(::CleanupScheduler)
    }
}
