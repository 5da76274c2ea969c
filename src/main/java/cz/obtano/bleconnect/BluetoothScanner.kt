/*
 * Shares one BLE scan among many subscribers and runs it with the settings of the most demanding
 * mode that still has subscribers. Each stream from getSubscription reports +1 for its mode on
 * subscribe and -1 on dispose. scanningChanger counts these per mode, picks a mode or disables
 * scanning, and then restarts or stops the scan. All results go into one PublishSubject, so each
 * subscriber sees only results emitted after it subscribed.
 */
package cz.obtano.bleconnect

import timber.log.Timber
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.subjects.PublishSubject
import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class BluetoothScanner(
    private val bluetoothClient: RxBleClient,
    private val scanFilterFactory: ScanFilterFactory? = null,
    private val scanSettingsFactory: ScanSettingsFactory = DefaultScanSettingsFactory()
) : Disposable {
    /**
     * Subscription of the scan that is running now; it is null while scanning is off or after a
     * scan error.
     */
    private var scanner: Disposable? = null

    private val publisher = PublishSubject.create<ScanResult>()
    // scanning mode paired with the change in the number of its subscribers
    private val modeChangerObservable = PublishSubject.create<Pair<BluetoothScanningMode, Int>>().toSerialized()

    // switches scanning to the most demanding mode that still has subscribers
    private val scanningChanger = run {
        // number of active subscriptions per scanning mode
        val modeCounters = LinkedHashMap<BluetoothScanningMode, Int>()
        // A five-minute tick is merged in, so the mode is recomputed and applied again even when
        // no subscriber changes.
        modeChangerObservable.mergeWith(
            Observable.interval(5, TimeUnit.MINUTES)
                .switchMap {
                    // A zero change leaves every count as it is and only triggers a new pick.
                    Observable.just(BluetoothScanningMode.FIRST_MATCH_ONLY to 0)
                }
        )
            .map<NextScanningMode> { pair ->
                modeCounters[pair.first] = (modeCounters[pair.first] ?: 0) + pair.second

                // Counts are checked from most to least demanding. For example, SPEED 0, BALANCED
                // 2, POWER_SAVING 1 gives BALANCED. throttleLatest then passes the first pick at
                // once and afterwards at most one every 10 seconds, keeping the newest.
                when {
                    (modeCounters[BluetoothScanningMode.SPEED] ?: 0) > 0 -> NextScanningMode.Scan(
                        BluetoothScanningMode.SPEED
                    )
                    (modeCounters[BluetoothScanningMode.BALANCED] ?: 0) > 0 -> NextScanningMode.Scan(
                        BluetoothScanningMode.BALANCED
                    )
                    (modeCounters[BluetoothScanningMode.POWER_SAVING] ?: 0) > 0 -> NextScanningMode.Scan(
                        BluetoothScanningMode.POWER_SAVING
                    )
                    (modeCounters[BluetoothScanningMode.FIRST_MATCH_ONLY] ?: 0) > 0 -> NextScanningMode.Scan(
                        BluetoothScanningMode.FIRST_MATCH_ONLY
                    )
                    else -> NextScanningMode.Disabled()
                }
            }.distinctUntilChanged().throttleLatest(
                10L,
                TimeUnit.SECONDS,
                true
            ).subscribe { scanningMode ->
                when (scanningMode) {
                    is NextScanningMode.Disabled -> disableScanning()
                    is NextScanningMode.Scan -> restartInMode(scanningMode.scanningMode)
                }
            }
    }

    private fun disableScanning() {
        Timber.d("Disable BLE scanning")
        scanner?.dispose()
        scanner = null
    }

    private fun restartInMode(mode: BluetoothScanningMode) {
        // The old scan stops before the new one is started.
        scanner?.dispose()
        val scanSettings = when (mode) {
            BluetoothScanningMode.SPEED -> scanSettingsFactory.createSpeedMode()
            BluetoothScanningMode.BALANCED -> scanSettingsFactory.createBalancedMode()
            BluetoothScanningMode.POWER_SAVING -> scanSettingsFactory.createPowerSavingMode()
            BluetoothScanningMode.FIRST_MATCH_ONLY -> scanSettingsFactory.createAutoConnectSavingMode()
        }
        Timber.d("Restart BLE scanning in $mode")
        // startWith lets the scan begin at once when the client is already READY. switchMap drops
        // the running scan on every state change and starts a fresh one on READY.
        bluetoothClient.observeStateChanges()
            .startWith(bluetoothClient.state)
            .switchMap { state ->
                if (state == RxBleClient.State.READY) {
                    if (scanFilterFactory != null) {
                        bluetoothClient.scanBleDevices(
                            scanSettings,
                            scanFilterFactory.create()
                        )
                    } else {
                        bluetoothClient.scanBleDevices(
                            scanSettings
                        )
                    }
                } else {
                    Observable.empty()
                }
            }
            .subscribe(
                {
                    publisher.onNext(it)
                },
                {
                    // After an error the scan is not restarted here; the next pick from
                    // scanningChanger starts it again.
                    Timber.e(it, "BLE scanning stopped")
                    scanner?.dispose()
                    scanner = null
                }
            ).also {
                scanner = it
            }
    }

    /**
     * A mode is released only when the caller disposes its subscription.
     */
    fun getSubscription(mode: BluetoothScanningMode): Observable<ScanResult> =
        publisher
            .doOnSubscribe { modeChangerObservable.onNext(mode to 1) }
            .doOnDispose { modeChangerObservable.onNext(mode to -1) }

    override fun dispose() {
        // The pipeline is stopped first, so a pending pick cannot restart the scan after it is
        // disabled.
        scanningChanger.dispose()
        disableScanning()
    }

    override fun isDisposed(): Boolean = scanningChanger.isDisposed

    private sealed class NextScanningMode {
        class Disabled() : NextScanningMode()

        class Scan(val scanningMode: BluetoothScanningMode) : NextScanningMode()
    }
}
