/*
 * Declares a Koin module. workerOf lets Koin construct the two workers with their constructor
 * arguments resolved from the graph. singleOf keeps one scheduler instance, and each factoryOf
 * entry yields a new instance on every lookup.
 */
package app.di2

import D8.DorraRixChecker
import app.workmanager.CleanupScheduler
import com.pelrano.selterix.ss3.workmanager.cleanupoutdatedmanuals.CleanupOutdatedManualFilesWorker
import com.pelrano.selterix.tools.migration.DorraRixMigrationWorker
import family.naming.FamilyProductsRefresher
import manuals.sync.ManualSyncUseCase
import migration.FamilyMigrator
import migration.ProductUpdater
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import products.ProductsRefresher

/**
 * The workers KoinWorkerFactory builds that no other module declares, and the scheduler of the
 * manual clean-up.
 */
object WorkerModule {
    fun createWorkerModule(): Module = module {
        workerOf(::CleanupOutdatedManualFilesWorker)
        workerOf(::DorraRixMigrationWorker)
        singleOf(::CleanupScheduler)
        factoryOf(::DorraRixChecker)
        factoryOf(::FamilyMigrator)
        factoryOf(::ProductUpdater)
        factoryOf(::ManualSyncUseCase)
        // Registered under its own type and also bound to ProductsRefresher, so a request for
        // ProductsRefresher receives a new FamilyProductsRefresher.
        factoryOf(::FamilyProductsRefresher) { bind<ProductsRefresher>() }
    }
}
