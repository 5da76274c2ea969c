/*
 * Hands DorraRixMigrationWorker to WorkManager as unique one-time work.
 */
package migration

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pelrano.selterix.tools.migration.DorraRixMigrationWorker

/** Queues the account's family product migration (DorraRixMigrationWorker) once. */
class FamilyMigrator(
    private val workManager: WorkManager,
) {
    fun migrate() {
        // The work is keyed by the worker's simple class name. KEEP ignores a new request while
        // work with that name is pending or running, so repeated migrate calls queue it only once.
        workManager.enqueueUniqueWork(
            DorraRixMigrationWorker::class.java.simpleName,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(DorraRixMigrationWorker::class.java).build(),
        )
    }
}
