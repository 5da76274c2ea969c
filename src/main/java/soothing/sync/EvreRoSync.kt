package soothing.sync

import timber.log.Timber
import account.dependant.AccountStreamHolder
import app.family.GetMyFamilyIdFlowUseCase
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.data.remote.RemoteQuery
import app.sensor.state.CacheStrategy
import app.voice.Starter
import app.voice.Step
import com.apollographql.apollo.exception.ApolloNetworkException
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.ss3.workmanager.evrero.SyncEvreRoStateWithBackendWorker
import family.FamilyId
import family.DorraRixInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import soothing.sync.EvreRoSync.SyncAction.CANCEL
import soothing.sync.EvreRoSync.SyncAction.CANCEL_AND_CLEANUP
import soothing.sync.EvreRoSync.SyncAction.CLEANUP_AND_SCHEDULE
import soothing.sync.EvreRoSync.SyncAction.SCHEDULE
import util.flow.launchCollection
import java.util.concurrent.TimeUnit

/**
 * This class will schedule regular sync between the app and the backend when
 * a Soothing Handle is in use and cancelled when not in use.
 */
class EvreRoSync(
    private val workManager: WorkManager,
    getAccountFlow: AccountStreamHolder,
    familyIdFlowUseCase: GetMyFamilyIdFlowUseCase,
    getEvreRoDataUserChangeFlowUseCase: Starter,
    private val getAllIxtaRenFlowUseCase: RemoteQuery,
    private val cleanupEvreRoStateAfterFamilyChangeUseCase: Step,
) {

    companion object {
        private const val WORK_NAME = "SyncEvreRoStateWithBackendWorker"
    }

    // stream of the user's Soothing Handle data changes
    private val soothingDataFlow = getEvreRoDataUserChangeFlowUseCase()

    // manual triggers that re-evaluate the sync state
    private val triggerChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * Conflated, so several requestSync calls made before collection catches up collapse into a
     * single re-evaluation.
     */
    private val triggerFlow = triggerChannel.receiveAsFlow()

    // combined stream of soothing data and triggers
    private val soothingDataChanges = merge(soothingDataFlow, triggerFlow).onStart { emit(Unit) }

    // sync data, re-evaluated every time the family changes
    private val familyChangeFlow =
        familyIdFlowUseCase()
            .distinctUntilChanged()
            .launchCollection()
            .transformLatest { (previous, current) ->

                val flow = current?.let {
                    // Devices are only queried while a family is selected.
                    buildSoothingDataFlow()
                        .map { hasEvreRo ->
                            EvreRoSceneSyncData(
                                previousFamilyId = previous,
                                currentFamilyId = current,
                                hasEvreRo = hasEvreRo,
                            )
                        }
                } ?: flowOf(
                    EvreRoSceneSyncData(
                        previousFamilyId = previous,
                        currentFamilyId = null,
                        hasEvreRo = false
                    )
                )

                // transformLatest cancels the previous family's device query when the family id
                // changes.
                emitAll(flow)
            }
            .distinctUntilChanged()

    // sync data, re-evaluated every time the account or the family changes
    private val hasAccountFlow =
        getAccountFlow.getAccountStream()
            .map { it != Account.EMPTY }
            .distinctUntilChanged()
            .transformLatest { hasAccount ->
                when {
                    // Losing the account cancels the family collection and emits a no-family
                    // state, which maps to CANCEL_AND_CLEANUP.
                    hasAccount -> emitAll(familyChangeFlow)
                    else -> emitAll(
                        flowOf(
                            EvreRoSceneSyncData(
                                previousFamilyId = null,
                                currentFamilyId = null,
                                hasEvreRo = false
                            )
                        )
                    )
                }
            }
            .retry { e ->
                if (e is ApolloNetworkException) {
                    // Network errors restart the whole account stream after 5 seconds; any other
                    // error ends it.
                    Timber.w(e)
                    delay(5000L)
                    true
                } else {
                    Timber.e(e)
                    false
                }
            }
            .flowOn(Dispatchers.IO)

    // last family transition seen by the sync state, so its cleanup runs only once
    private var handledFamilyTransition: Pair<FamilyId?, FamilyId?>? = null

    // combine the streams to create a state for the sync
    private val syncStateFlow =
        combine(
            soothingDataChanges,
            hasAccountFlow,
        ) { _, sceneSyncData ->
            val previousFamilyId = sceneSyncData.previousFamilyId
            val currentFamilyId = sceneSyncData.currentFamilyId
            val hasEvreRo = sceneSyncData.hasEvreRo
            val familyTransition = previousFamilyId to currentFamilyId
            val familyChangeHandled = familyTransition == handledFamilyTransition
            handledFamilyTransition = familyTransition

            // Branch order matters: the null checks come first, so the later `!=` branches only
            // see a known previous family. Example: previous A, current B with a handle gives
            // CLEANUP_AND_SCHEDULE; previous A, current A without one gives CANCEL.
            when {
                // No current family, cancel the sync and clean up
                currentFamilyId == null ->
                    CANCEL_AND_CLEANUP

                // First family with a Soothing Handle, schedule the sync
                previousFamilyId == null && hasEvreRo ->
                    SCHEDULE

                // First family without a Soothing Handle, cancel the sync
                previousFamilyId == null && !hasEvreRo ->
                    CANCEL

                // Family changed with a Soothing Handle, clean up and reschedule the sync
                previousFamilyId != currentFamilyId && !familyChangeHandled && hasEvreRo ->
                    CLEANUP_AND_SCHEDULE

                // Family changed without a Soothing Handle, cancel the sync and clean up
                previousFamilyId != currentFamilyId && !hasEvreRo ->
                    CANCEL_AND_CLEANUP

                // Soothing Handle in use, keep the sync scheduled
                hasEvreRo -> SCHEDULE

                else -> CANCEL
            }
        }

    /**
     * Suspends until the stream ends. An error from any action is logged and stops further
     * handling.
     */
    suspend fun handleSyncActions() {
        syncStateFlow
            .onEach { syncAction ->
                when (syncAction) {
                    CANCEL -> cancelSyncWork()
                    // Cancel first, then clean up, so no sync worker can run against state that is
                    // being cleared.
                    CANCEL_AND_CLEANUP -> cancelSyncWork() .also { cleanupEvreRoStateAfterFamilyChangeUseCase.run() }
                    SCHEDULE -> enqueueSyncWork()
                    // Cleanup runs before enqueueing, so the new family's periodic sync starts
                    // from cleared state.
                    CLEANUP_AND_SCHEDULE -> cleanupEvreRoStateAfterFamilyChangeUseCase.run() .also { enqueueSyncWork() }
                }
            }
            .catch { Timber.e(it, "Error while scheduling Soothing Handle sync") }
            .collect()
    }


    fun requestSync() {
        // On a conflated channel the send never waits, so this returns at once even with no
        // collector.
        triggerChannel.trySendBlocking(Unit)
    }

    private fun cancelSyncWork() {
        workManager.cancelUniqueWork(WORK_NAME)
    }

    /**
     * True when any product is a DorraRixInfo; an empty list gives false.
     */
    private fun buildSoothingDataFlow(): Flow<Boolean> =
        getAllIxtaRenFlowUseCase.query(CacheStrategy.CacheFirst())
            .map { productInfos -> productInfos.any { it is DorraRixInfo } }
            .distinctUntilChanged()

    /**
     * Every 7 days an additional sync will be executed for the Soothing Handle,
     * whenever a network connection is available.
     */
    private fun enqueueSyncWork() {
        // Runs only with a network connection. Failed runs back off exponentially starting at 10
        // minutes.
        val request =
            PeriodicWorkRequest
                .Builder(SyncEvreRoStateWithBackendWorker::class.java, 7, TimeUnit.DAYS)
                .setConstraints(
                    Constraints
                        .Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.MINUTES)
                .build()

        // CANCEL_AND_REENQUEUE replaces any existing work under WORK_NAME, so every SCHEDULE
        // action restarts the 7-day period. Each data change or requestSync while a handle is
        // present therefore re-enqueues.
        workManager.enqueueUniquePeriodicWork(
            WORK_NAME,
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            request
        )
    }
    /**
     * One family transition plus whether the current family has a Soothing Handle.
     */
    private data class EvreRoSceneSyncData(
        val previousFamilyId: FamilyId?,
        val currentFamilyId: FamilyId?,
        val hasEvreRo: Boolean,
    )

    enum class SyncAction {
        CANCEL,
        CANCEL_AND_CLEANUP,
        CLEANUP_AND_SCHEDULE,
        SCHEDULE
    }
}
