/*
 * Runs a device discovery screen: attach starts a Bluetooth scan through the SelteRixConnector,
 * then watches the mapped delegate state and turns each finished scan into a pairing dialog on the
 * view. All scan work runs in the lifecycle's coroutine scope, and failures other than
 * cancellation are logged with Timber. When exactly one eligible seat is found, its identifier is
 * kept so openProductSetup can hand its MAC address value to the view. attach also subscribes to
 * account state and tracks the screen, and detachView undoes that subscription.
 */
package app.product3

import timber.log.Timber
import account.dependant.AccountStateFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.alarm.view.DiscoveredSeatView
import app.alarm.view.StateView
import app.commands.Command
import app.tracking2.DiscoverDestination
import app.ui.base.BaseCleanupPresenter
import app.ui.base.SelteRixConnector
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import identifiers.MacAddress
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pairing.SeatPairingState
import selterix.state.FallbackStateMapper
import tracking2.AnalyticsTracker
import java.time.Clock
import java.util.UUID

class DiscoverNewDevicePresenter(
    private val selteRixServiceDelegate: SelteRixConnector,
    private val selteRixObserveDelegateStateViewUseCase: FallbackStateMapper,
    private val lifecycle: Lifecycle,
    private val getAccountSingler: AccountStateFlow,
    private val clock: Clock,
    private val tracker: AnalyticsTracker,
    private val productSetupParameters: ProductSetupParameters,
) : BaseCleanupPresenter<ProductSetupView>() {

    /**
     * Set only when a finished scan yields exactly one eligible seat, and kept across later scans
     * that find zero or several.
     */
    private var foundClipId: String? = null

    /**
     * Example: an empty list shows CLIP_NOT_FOUND, three seats show MULTIPLE_CLIPS_FOUND without
     * storing an id, and one seat stores its identifier before CLIP_FOUND.
     */
    private fun onClipsFound(clips: List<DiscoveredSeatView>) {
        when {
            clips.isNotEmpty() -> {
                if (clips.size > 1) {
                    view.showDialog(SeatPairingState.MULTIPLE_CLIPS_FOUND)
                } else {
                    foundClipId = clips.first().identifier
                    view.showDialog(SeatPairingState.CLIP_FOUND)
                }
            }

            else -> {
                view.showDialog(SeatPairingState.CLIP_NOT_FOUND)
            }
        }
    }

    /**
     * Called for every emitted state, so the dialog follows the scan: scanning while enabled, a
     * result dialog once it turns off.
     */
    private fun onScanState(stateView: StateView) {
        when (stateView.scanning.enabled) {
            true -> {
                view.showDialog(SeatPairingState.SCANNING)
            }

            false -> {
                // Only devices that are not registered yet and meet both device conditions
                val devices = stateView.scanning
                    .seats
                    .filter { device ->
                        stateView.registeredDevices.none { it.identifier == device.identifier } &&
                            device.connectable && device.isBuckled
                    }

                onClipsFound(devices)
            }
        }
    }

    /**
     * Without the first wait, a state with scanning disabled seen before the scan starts would be
     * handled as a finished scan with no seats.
     */
    private fun observeScanState() {
        lifecycle.coroutineScope.launch {
            // Wait until scanning has started before handling scan results
            selteRixObserveDelegateStateViewUseCase
                .mapDelegateState(selteRixServiceDelegate)
                .filter { it.scanning.enabled }
                .first()

            // Collects a new flow from mapDelegateState and runs until that flow completes or the
            // lifecycle scope is cancelled.
            selteRixObserveDelegateStateViewUseCase
                .mapDelegateState(selteRixServiceDelegate)
                .collect { stateView -> onScanState(stateView) }
        }
    }

    /**
     * Each request carries the current clock instant and a fresh random UUID; callers catch any
     * error it throws.
     */
    private suspend fun requestScan() {
        selteRixServiceDelegate.performOperation(
            Command.BluetoothStartScan(clock.instant(), UUID.randomUUID()),
        )
    }

    /**
     * launch returns at once, so attach goes on to observeScanState without waiting for the start
     * command to finish.
     */
    private fun startScan() {
        lifecycle.coroutineScope.launch {
            try {
                requestScan()
            } catch (throwable: Throwable) {
                // If the scope was cancelled, this rethrows, so no dialog is shown.
                ensureActive()
                Timber.e(throwable, "DiscoverNewDevice startScan failed")
                view.showDialog(SeatPairingState.CLIP_NOT_FOUND)
            }
        }
    }

    /**
     * Removes the account subscription made in attach before the base presenter detaches.
     */
    override fun detachView() {
        getAccountSingler.unsubscribe()
        super.detachView()
    }

    fun attach(mvpView: ProductSetupView) {
        // The view is attached first because the launched coroutines and the account callback all
        // call it.
        super.attachView(mvpView)

        // Called before startScan, so the connector is initialized before the start-scan command
        // is sent.
        selteRixServiceDelegate.initialize(true)
        startScan()
        observeScanState()

        // Each account state emission shows its country code on the view.
        getAccountSingler.subscribe { view.showMessage(it.countryCode) }

        tracker.track(
            DiscoverDestination.DiscoverScreen(
                productSetupParameters.productSlug,
                DiscoverDestination.DeviceType2.CHEST_CLIP_3,
            ),
        )
    }

    /**
     * Unlike startScan, a failed stop only logs a warning and shows no dialog.
     */
    fun stopScan() {
        lifecycle.coroutineScope.launch {
            try {
                val command = Command.BluetoothStopScan(clock.instant(), UUID.randomUUID())
                selteRixServiceDelegate.performOperation(command)
            } catch (throwable: Throwable) {
                ensureActive()
                Timber.w(throwable, "BluetoothStopScan failed")
            }
        }
    }

    /**
     * Does nothing until a single seat has been found in a scan.
     */
    fun openProductSetup() {
        foundClipId?.let {
            val addressValue = MacAddress(it).value
            view.setupProduct(addressValue, productSetupParameters)
        }
    }

    /**
     * Does not stop the scan; callers that need that call stopScan.
     */
    fun dismissView() {
        view.finishSetup()
    }

    /**
     * Sends a new start-scan request; its results still reach onScanState through the collector
     * started by observeScanState.
     */
    fun showScanning() {
        lifecycle.coroutineScope.launch {
            // A failed request is logged and ends this coroutine before the scanning dialog is
            // shown.
            try {
                requestScan()
            } catch (throwable: Throwable) {
                ensureActive()
                Timber.w(throwable, "DiscoverNewDevice showScanning failed")
                return@launch
            }
            view.showDialog(SeatPairingState.SCANNING)
        }
    }
}
