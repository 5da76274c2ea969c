/*
 * Enqueues a weekly periodic WorkManager job that runs CleanupOutdatedManualFilesWorker. The first
 * run comes after an hour, and runs happen only while a network connection is available.
 */
package app.workmanager

import com.pelrano.selterix.ss3.workmanager.cleanupoutdatedmanuals.CleanupOutdatedManualFilesWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.time.Duration
import java.util.concurrent.TimeUnit

class CleanupScheduler(
    private val workManager: WorkManager
) {
    fun schedule() {
        // If the worker asks to retry, the retry delay starts at 1 hour and grows exponentially.
        val cleanupWorker = PeriodicWorkRequest.Builder(
            CleanupOutdatedManualFilesWorker::class.java,
            repeatInterval
        )
            .setInitialDelay(initialDelay)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1,
                TimeUnit.HOURS
            )
            .build()
        // KEEP leaves an already enqueued job with this unique name untouched. Calling schedule
        // again does not reset its timing or delay.
        workManager.enqueueUniquePeriodicWork(
            "CleanupOutdatedManualFilesWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            cleanupWorker
        )
    }

    companion object {
        /**
         * Delay before the first run after the job is first enqueued.
         */
        private val initialDelay: Duration = Duration.ofHours(1)
        /**
         * Period between runs.
         */
        private val repeatInterval: Duration = Duration.ofDays(7)
    }
}
