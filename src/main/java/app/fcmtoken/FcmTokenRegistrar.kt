/*
 * Keeps a periodic FCM-token registration job in WorkManager in step with whether an account is
 * present. observeAccountEmptiness turns each account emission into an empty or non-empty flag and
 * acts only when that flag changes. A non-empty account schedules the job through enqueueOrCancel,
 * and an empty one cancels it. Both paths use the same unique work name, so a schedule and a
 * cancel always act on one job.
 */
package app.fcmtoken

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.account2.AccountRepository
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.ss3.workmanager.firebasemessaging.RegisterFcmTokenWorker
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import timber.log.Timber

class FcmTokenRegistrar(
    private val accountStore: AccountRepository,
    private val workManager: WorkManager
) {

    /**
     * Builds a weekly request that first runs an hour after enqueueing, needs a network connection
     * and backs off exponentially from one hour on failure.
     */
    private suspend fun enqueueOrCancel() {
        val periodicRequest = PeriodicWorkRequest.Builder(
            RegisterFcmTokenWorker::class.java,
            REPEAT_INTERVAL
        )
            .setInitialDelay(INITIAL_DELAY)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.HOURS)
            .build()

        // A stored upload time selects UPDATE, which keeps the existing schedule; without one,
        // CANCEL_AND_REENQUEUE restarts the job and its initial delay.
        val registered = accountStore.readFcmTokenUploadedAt() != null
        val policy = if (registered) ExistingPeriodicWorkPolicy.UPDATE else ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE
        workManager.enqueueUniquePeriodicWork("RegisterFcmTokenWorker", policy, periodicRequest)
    }

    private fun cancelWorker() {
        workManager.cancelUniqueWork("RegisterFcmTokenWorker")
    }

    /**
     * Suspends for as long as the account flow keeps emitting, so it is meant to run in a
     * long-lived coroutine.
     */
    suspend fun observeAccountEmptiness() {
        accountStore.observeAccount()
            .map { account -> account != Account.Companion.EMPTY }
            .distinctUntilChanged()
            .onEach { nonEmpty ->
                if (nonEmpty) enqueueOrCancel() else cancelWorker()
            }
            // Keeps observing after failures, waiting ten minutes before each retry.
            .retry { throwable ->
                Timber.d(throwable)
                delay(10.minutes)
                // Returning true sets no retry limit; each retry resubscribes from observeAccount,
                // so the current state is acted on again.
                true
            }
            .collect()
    }

    companion object {

        private val INITIAL_DELAY = Duration.ofHours(1)

        private val REPEAT_INTERVAL = Duration.ofDays(7)
    }
}
