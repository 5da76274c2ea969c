/*
 * Keeps the periodic prerequisite check scheduled only while the user is signed in, has a family
 * and has at least one registered device, and keeps warnings in step with that.
 * runPrerequisiteCheck collects the foreground flow, and each value goes through
 * PrerequisiteCollector. When the conditions hold, it enqueues unique periodic work and, depending
 * on the value, clears warnings or runs PrerequisiteNotifier.checkAndNotify. When they fail, or
 * anything throws, it cancels the work and clears warnings.
 */
package prerequisite.notifications

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.multiprocess.RemoteWorkerService
import androidx.work.workDataOf
import app.foreground.ForegroundTracker
import com.pelrano.selterix.ss3.workmanager.insufficientprerequisite.InsufficientPrerequisiteWorker
import family.HasFamilyUseCase
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import selterix.state.FallbackStateDataSource
import timber.log.Timber
import account.InjectionTarget
import java.util.concurrent.TimeUnit

class UnsatisfiedPermissionsNotifierWorker(
    private val workManager: WorkManager,
    private val appLifecycleObserver: ForegroundTracker,
    private val insufficientPrerequisiteNotifier: PrerequisiteNotifier,
    private val normeFenManager: InjectionTarget,
    private val fallbackSelteRixStateViewProvider: FallbackStateDataSource,
    private val hasFamilyUseCase: HasFamilyUseCase,
    private val context: Context,
) {
    private fun cancelUniqueWork() {
        workManager.cancelUniqueWork(UNIQUE_WORK_TAG)
    }

    private fun enqueueWorker() {
        // Package and service the remote worker is bound to.
        val conf =
            workDataOf(
                "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME" to context.packageName,
                "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME" to RemoteWorkerService::class.java.name,
            )

        // Unique by UNIQUE_WORK_TAG with UPDATE, so repeated emissions keep one schedule: an
        // existing request is updated in place rather than duplicated. The first run comes
        // INITIAL_DELAY_MINUTES after enqueueing, then one run every REPEAT_INTERVAL_HOURS.
        workManager.enqueueUniquePeriodicWork(
            UNIQUE_WORK_TAG,
            ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequestBuilder<InsufficientPrerequisiteWorker>(
                REPEAT_INTERVAL_HOURS,
                TimeUnit.HOURS,
            )
                .setInputData(conf)
                .setInitialDelay(INITIAL_DELAY_MINUTES, TimeUnit.MINUTES)
                .build(),
        )
    }

    /**
     * Suspends until the foreground flow completes or the calling coroutine is cancelled.
     * Emissions are handled one at a time, in order.
     */
    suspend fun runPrerequisiteCheck() {
        appLifecycleObserver.foreground.collect(PrerequisiteCollector())
    }

    private inner class PrerequisiteCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleEmission(value)
        }

        /**
         * Every path ends with the periodic work either enqueued or cancelled, and with warnings
         * either cleared or rechecked.
         */
        private suspend fun handleEmission(isRetry: Boolean) {
            try {
                val isSignedIn = normeFenManager.getAccount() != null
                // hasFamilyUseCase is skipped when signed out, because the check below rejects
                // that case anyway.
                val hasFamily = if (isSignedIn) hasFamilyUseCase() else false
                // first() takes the current fallback state, suspending until the data source emits
                // one.
                val state = fallbackSelteRixStateViewProvider.observeFallbackState().first()
                val vehiclesEmpty = state.registeredDevices.isEmpty()

                // Any one missing condition disables everything. For example, signed in with a
                // family but zero registered devices cancels the work and removes all warnings.
                if (!isSignedIn || !hasFamily || vehiclesEmpty) {
                    cancelUniqueWork()
                    insufficientPrerequisiteNotifier.clearStaleNotifications()
                    return
                }

                enqueueWorker()
                // A true value only clears warnings; a false value runs the full check, which may
                // post one.
                if (isRetry) {
                    insufficientPrerequisiteNotifier.clearStaleNotifications()
                } else {
                    insufficientPrerequisiteNotifier.checkAndNotify()
                }
            } catch (ex: Exception) {
                // Throws the coroutine's CancellationException if it was cancelled, so
                // cancellation is not logged and swallowed as a failed run.
                currentCoroutineContext().ensureActive()
                Timber.e(ex, "InsufficientPrerequisiteWorkerBuilder run failed")
                cancelUniqueWork()
                insufficientPrerequisiteNotifier.clearStaleNotifications()
            }
        }
    }

    companion object {
        private const val UNIQUE_WORK_TAG = "UnsatisfiedPermissionsNotifierWorker"

        private const val REPEAT_INTERVAL_HOURS = 24L

        private const val INITIAL_DELAY_MINUTES = 1L
    }
}
