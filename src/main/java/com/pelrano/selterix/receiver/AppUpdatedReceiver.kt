package com.pelrano.selterix.receiver

import koinplatform.AppDispatchers
import migration.FamilyMigrator
import migration.FamilyProductChecker
import migration.ProductUpdater
import coroutines.CoroutineScopeFactory
import coroutines.Dispatchers
import coroutines.MigrationHelper
import coroutines.launch
import logging.Logger
import koin.KoinOwner
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AppUpdatedReceiver : BroadcastReceiver(), KoinOwner {
  /**
   * Resolved from the root Koin scope on first use, which happens inside the background coroutine.
   */
  private val dorraRixChecker: FamilyProductChecker by lazy(AppDispatchers.defaultLazyMode()) {
    getKoin().scopeRegistry().rootScope().get(FamilyProductChecker::class, null, null)
  }
  private val familyMigrator: FamilyMigrator by lazy(AppDispatchers.defaultLazyMode()) {
    getKoin().scopeRegistry().rootScope().get(FamilyMigrator::class, null, null)
  }
  private val productUpdater: ProductUpdater by lazy(AppDispatchers.defaultLazyMode()) {
    getKoin().scopeRegistry().rootScope().get(ProductUpdater::class, null, null)
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    // Any other action, or a null intent, is ignored.
    if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
      Logger.info("App updated: 4.4.1 - v284926")
      runFamilyMigration()
    }
  }

  private fun runFamilyMigration() {
    // Keeps the broadcast alive until the migration has finished
    val pendingResult = goAsync()
    // Either migrates the family product or updates products, never both in one run.
    CoroutineScopeFactory.create(Dispatchers.background()).launch {
      try {
        if (dorraRixChecker.requiresMigration()) {
          Logger.info("Family product migration required")
          familyMigrator.migrate()
        } else {
          Logger.info("Family product migration not required")
          productUpdater.updateProducts()
        }
      } catch (throwable: Throwable) {
        MigrationHelper.handleFailure(coroutineContext)
        Logger.exception(throwable)
      } finally {
        // In finally so the broadcast is released on success and failure alike.
        pendingResult.finish()
      }
    }
  }
}
