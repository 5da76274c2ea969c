/*
 * Watches whether an account is present and, only while one is, collects batches of named-device
 * changes and dispatches the entries of the configured type to subclass hooks. initialize stores
 * the controller and then suspends inside that collection. An atomic flag rejects overlapping
 * calls and is cleared when collection ends, so initialize can be called again afterwards.
 */
package app.belvovio

import app.account2.AccountRepository
import app.device3.SensorSessionController
import com.pelrano.selterix.data.model.response.Account
import family.DorraRixBase
import family.devices.IxtaRenChangeDetector
import family.devices.IxtaRenChanges
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

// Forwards added, removed and updated named devices of one type to the aggregate while an account is present.
abstract class IxtaRenForwarder(
    private val ixtaRenChangesFlowProvider: IxtaRenChangeDetector,
    private val accountStore: AccountRepository,
    private val namedDeviceType: Class<out DorraRixBase>,
) {

    /**
     * Stays true while an initialize call is collecting. getAndSet checks and claims the flag in
     * one atomic step, so concurrent callers cannot both start.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Assigned in initialize before collection starts, so hooks reached through that collection
     * always find it set.
     */
    protected lateinit var aggregate: SensorSessionController

    protected abstract suspend fun onDeviceAdded(device: DorraRixBase)
    protected abstract suspend fun onDeviceRemoved(device: DorraRixBase)
    protected abstract suspend fun onDeviceUpdated(device: DorraRixBase)

    /**
     * distinctUntilChanged drops repeated emissions with the same presence, so an unchanged
     * account state does not restart the inner change flow.
     */
    private fun observeAccount(): Flow<Boolean> =
        accountStore.observeAccount()
            .map { it != Account.EMPTY }
            .distinctUntilChanged()

    /**
     * flatMapLatest cancels the current change flow whenever presence flips. After sign-out
     * (false), the empty flow means nothing more is forwarded.
     */
    private suspend fun observeChanges() =
        observeAccount()
            .flatMapLatest { hasAccount ->
                when (hasAccount) {
                    true -> ixtaRenChangesFlowProvider.observeChanges()
                    else -> emptyFlow()
                }
            }
            .retry { e ->
                Logger.e(e, "Error observing named devices changes")
                // Returning true retries after every upstream error without limit, resubscribing
                // from account observation.
                true
            }
            .collect { changes ->
                syncIxtaRen(changes)
            }

    private suspend fun syncIxtaRen(changes: IxtaRenChanges) {
        try {
            // Batches are handled in the order added, removed, updated, and an exception stops the
            // rest of the batch. For example, two added NamedDevices and one device of another
            // type give two onDeviceAdded calls.
            changes.added.filterIsInstance(namedDeviceType).forEach { onDeviceAdded(it) }
            changes.removed.filterIsInstance(namedDeviceType).forEach { onDeviceRemoved(it) }
            changes.updated.filterIsInstance(namedDeviceType).forEach { onDeviceUpdated(it) }
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Logger.e(e, "Error syncing named devices changes")
        }
    }

    suspend fun initialize(sensorSessionController: SensorSessionController) {
        if (initialized.getAndSet(true)) {
            Logger.warn("IxtaRenEsForwarder already initialized")
            return
        }
        aggregate = sensorSessionController
        try {
            observeChanges()
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Logger.e(e, "Failed to initialize IxtaRenEsForwarder")
        } finally {
            // Also runs on cancellation, so a later initialize can start a fresh collection.
            initialized.set(false)
        }
    }
}
