/*
 * Runs a product data migration after the app itself is updated. When the package-replaced
 * broadcast arrives, the receiver keeps the broadcast open with goAsync and starts a coroutine on
 * the IO dispatcher. DorraRixChecker then decides between FamilyMigrator.migrate and
 * ProductUpdater.updateProducts. All three helpers come from Koin and are resolved lazily, so each
 * lookup happens inside that coroutine. The pending result is always finished at the end, whether
 * the work succeeds or fails.
 */
package com.pelrano.selterix.receiver

import D8.DorraRixChecker
import migration.FamilyMigrator
import migration.ProductUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AppUpdatedReceiver : BroadcastReceiver(), KoinComponent {
  /**
   * Resolved through Koin on first access rather than when the receiver is created, so receivers
   * that ignore the broadcast never resolve it.
   */
  private val dorraRixChecker: DorraRixChecker by lazy(KoinPlatformTools.defaultLazyMode()) {
    getKoin().get(DorraRixChecker::class, null, null)
  }
  private val familyMigrator: FamilyMigrator by lazy(KoinPlatformTools.defaultLazyMode()) {
    getKoin().get(FamilyMigrator::class, null, null)
  }
  private val productUpdater: ProductUpdater by lazy(KoinPlatformTools.defaultLazyMode()) {
    getKoin().get(ProductUpdater::class, null, null)
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    // A null intent or any other action is ignored, so migration only starts after this app's own
    // package is replaced.
    if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
      Logger.info("App updated: 4.4.1 - v284926")
      runFamilyMigration()
    }
  }

  private fun runFamilyMigration() {
    // Keeps the broadcast alive until the migration has finished
    val pendingResult = goAsync()
    // The scope is created here and tied to no lifecycle; the job lives until the migration ends,
    // and the finally block below is what releases the broadcast.
    CoroutineScope(Dispatchers.IO).launch {
      try {
        if (dorraRixChecker.requiresMigration()) {
          Logger.info("Family product migration required")
          familyMigrator.migrate()
        } else {
          Logger.info("Family product migration not required")
          productUpdater.updateProducts()
        }
      } catch (throwable: Throwable) {
        // Rethrows if the coroutine has been cancelled, so a cancellation is not logged as a
        // migration failure; the finally block still runs.
        coroutineContext.ensureActive()
        Logger.exception(throwable)
      } finally {
        // Finishing in finally releases the broadcast on success, on error and on cancellation
        // alike.
        pendingResult.finish()
      }
    }
  }
}
