/*
 * Watches one sensor device per car and decides when to tell the listener that the car has stopped
 * while buckled clips are still close. monitorDevice stores the car and its registered clips. It
 * then takes a single RSSI reading and adds it to a rolling average. When that average drops below
 * the profile minimum, it reads OBD data to find clips whose RSSI is -76 or lower, which count as
 * leaving. The result is joined with the stored sensitivity, and only MORE_SENSITIVE leads to
 * notifyCarStoppedWithClips. onDeviceDetached takes the same notification path using the stored
 * clips, and DeviceState.notified blocks repeat notifications until the average recovers.
 */
package alert

import app.bluetooth.ObdData
import app.bluetooth.RollingAverage
import app.device3.SensorDeviceListener
import app.obd.ObdDeviceConnector
import app.tools.BluetoothProfileSelector
import ble.SensorDeviceManager
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import com.pelrano.selterix.data.parser.ChestClipsObdParser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import preferences.store.SensorSettingsRepository
import java.util.Collections
import java.util.concurrent.TimeUnit

class CalraZoMonitor(
    private val obdBluetoothAdapter: SensorDeviceManager,
    private val chestClipsObdParser: ChestClipsObdParser,
    private val getObdDataSingler: ObdDeviceConnector,
    private val bluetoothProfileProvider: BluetoothProfileSelector,
    private val eventForwarder: SensorDeviceListener,
    private val accountSelteRixServiceStore: SensorSettingsRepository,
) {

    /**
     * Holds one DeviceState per device, created on first lookup by any public method, including
     * disconnect and detach; no method here removes entries.
     */
    private val devicesStateMap = Collections.synchronizedMap(HashMap<SensorDevice, DeviceState>())
    /**
     * Makes monitorDevice's check of the old subscription and its replacement atomic against other
     * monitorDevice calls.
     */
    private val mutex = Mutex()

    private class DeviceState {
        val rssiAverage = RollingAverage(3)
        var buckledMap: Map<CalraZoId, CalraZo>? = null
        var car: Car? = null
        var notified = false
        var lastMoving: Boolean? = null
        // Starts out already disposed so the first monitorDevice call passes its isDisposed check;
        // a running subscription makes later calls return until it ends or is disposed.
        var disposable: Disposable = Disposables.disposed()

        // Returns an empty list before monitorDevice has stored a map.
        fun buckledClips(): List<CalraZo> {
            val map = buckledMap ?: return emptyList()
            return map.values.filter { it.isBuckled }
        }
    }

    private fun getOrCreateDeviceState(device: SensorDevice): DeviceState {
        return devicesStateMap.getOrPut(device) { DeviceState() }
    }

    /**
     * Clearing lastMoving means no stop can be reported until monitorDevice sees the car moving
     * again; the average restarts so old readings do not carry over.
     */
    fun onDeviceDisconnected(obdDevice: SensorDevice) {
        val state = getOrCreateDeviceState(obdDevice)
        if (state.notified) {
            eventForwarder.onScanStarted()
        }
        state.lastMoving = false
        state.rssiAverage.reset()
    }

    /**
     * Cancels any pending RSSI/OBD pipeline, then treats stored clips at or below -76 as leaving
     * without reading new OBD data.
     */
    fun onDeviceDetached(obdDevice: SensorDevice) {
        val state = getOrCreateDeviceState(obdDevice)
        state.disposable.dispose()
        val map = state.buckledMap.orEmpty()
        val leavingClips = findLeavingClips(map, null, obdDevice)
        notifyCarStoppedWithClips(state, obdDevice, leavingClips)
    }

    /**
     * Keeps a 5-unit band around the profile minimum: with a minimum of -80, an average of -70
     * clears notified and -85 reports leaving if not already notified. An average of -78 does
     * neither, and an average of exactly 0 never clears notified.
     */
    private fun updateRssiAndCheckLeaving(state: DeviceState, rssi: Int): Boolean {
        state.rssiAverage.add(rssi)
        val obdClosest = state.rssiAverage.averageOr(0)
        Logger.info("connection break: obd average $obdClosest")

        if (obdClosest != 0 && obdClosest > bluetoothProfileProvider.bluetoothProfile.minimalAcceptedObdRSSILevel + 5) {
            if (state.notified) {
                eventForwarder.onScanStarted()
            }
            state.notified = false
        }
        return obdClosest < bluetoothProfileProvider.bluetoothProfile.minimalAcceptedObdRSSILevel && !state.notified
    }

    /**
     * With OBD data, the parser refreshes a copy of the map; without it, the stored values are
     * filtered as they are. For example, a clip at -80 is leaving and one at -70 stays.
     */
    private fun findLeavingClips(
        map: Map<CalraZoId, CalraZo>,
        obdData: ObdData?,
        device: SensorDevice
    ): List<CalraZo> {
        val clips = if (obdData != null) {
            chestClipsObdParser.parse(map.toMap(), obdData, device, emptySet())
        } else {
            map.values
        }

        val minThreshold = -76
        return clips.filter {
            Logger.info("connection break: leaving ${it.ownMac} ${it.rssi}")
            it.rssi <= minThreshold
        }
    }

    suspend fun monitorDevice(device: SensorDevice, car: Car, map: Map<CalraZoId, CalraZo>) {
        mutex.withLock {
            val state = getOrCreateDeviceState(device)
            if (!state.disposable.isDisposed) return

            // lastMoving is only ever set true here, so a stationary car keeps whatever value was
            // there before.
            if (car.isMoving) {
                state.lastMoving = true
            }
            val filteredMap = map.filterValues { it.isRegistered }
            state.car = car
            state.buckledMap = filteredMap

            // If no RSSI arrives within 5 seconds, the empty stream makes firstOrError fail; the
            // error is only logged and nothing is notified.
            state.disposable = obdBluetoothAdapter.observeRssi(device)
                .timeout(5, TimeUnit.SECONDS, Observable.empty())
                .firstOrError()
                .flatMap { rssi -> checkRssiAndStart(state, device, filteredMap, rssi) }
                .flatMap { syncClips(it) }
                .subscribe(
                    { (leavingClips, hasObd, sensitivity) ->
                        if (hasObd && sensitivity == ZensaBexSensitivity.MORE_SENSITIVE) {
                            notifyCarStoppedWithClips(state, device, leavingClips)
                        }
                    },
                    { Logger.error(it) }
                )
        }
    }


    /**
     * Yields (leaving clips, true) after an OBD read or its fallback, and (empty, false) when the
     * RSSI is not low enough; the subscriber ignores the false case.
     */
    private fun checkRssiAndStart(
        state: DeviceState,
        device: SensorDevice,
        map: Map<CalraZoId, CalraZo>,
        rssi: Int,
    ): Single<Pair<List<CalraZo>, Boolean>> {
        return if (updateRssiAndCheckLeaving(state, rssi)) {
            // Uses only the first OBD data item; on error it falls back to the stored map rather
            // than failing the pipeline.
            Single.fromPublisher(getObdDataSingler.withObdDevice(device).withErrorLogging().firstOrError().toFlowable())
                .map { data -> collectLeavingClipsFromScan(map, device, data) }
                .onErrorResumeNext { retryAfterFailure(map, device, it) }
        } else {
            Single.fromCallable { emptyLeavingResult() }
        }
    }

    private fun collectLeavingClipsFromScan(
        map: Map<CalraZoId, CalraZo>,
        device: SensorDevice,
        data: ObdData,
    ): Pair<List<CalraZo>, Boolean> {
        val clips = findLeavingClips(map, data, device)
        return clips to true
    }

    /**
     * Does not read again: it logs the error and filters the stored clips, still marking the
     * result as having OBD data.
     */
    private fun retryAfterFailure(
        map: Map<CalraZoId, CalraZo>,
        device: SensorDevice,
        throwable: Throwable
    ): Single<Pair<List<CalraZo>, Boolean>> {
        Logger.warn(throwable)
        return Single.fromCallable { leavingClipsOnRetry(map, device) }
    }

    private fun leavingClipsOnRetry(
        map: Map<CalraZoId, CalraZo>,
        device: SensorDevice
    ): Pair<List<CalraZo>, Boolean> {
        val clips = findLeavingClips(map, null, device)
        return clips to true
    }

    private fun emptyLeavingResult(): Pair<List<CalraZo>, Boolean> {
        return Pair(emptyList(), false)
    }

    /**
     * Reads the sensitivity in a coroutine through rxSingle and passes the two earlier values
     * through unchanged.
     */
    private fun syncClips(
        state: Pair<List<CalraZo>, Boolean>,
    ): Single<Triple<List<CalraZo>, Boolean, ZensaBexSensitivity>> {
        return rxSingle {
            Triple(state.first, state.second, accountSelteRixServiceStore.getSensitivity())
        }
    }

    /**
     * Synchronized because both the Rx subscriber and onDeviceDetached call it. The car checked is
     * the snapshot stored by monitorDevice, not a live value.
     */
    @Synchronized
    private fun notifyCarStoppedWithClips(
        state: DeviceState,
        device: SensorDevice,
        invalidClips: List<CalraZo>
    ) {
        if (state.notified) return

        if (!obdBluetoothAdapter.isReady()) return
        val car = state.car ?: return
        // A stop needs a moving car seen earlier, and the car now neither moving nor started.
        val stopped = !car.isMoving && state.lastMoving == true && !car.isStarted
        if (!stopped) return

        val invalidMacSet = invalidClips.map { it.ownMac }.toHashSet()
        // Example: 3 buckled clips with 1 leaving reports the other 2; if all 3 are leaving,
        // nothing is sent.
        val leftClips = state.buckledClips().filterNot { invalidMacSet.contains(it.ownMac) }
        if (leftClips.isEmpty()) return

        eventForwarder.onSensorsUpdated(device, leftClips)
        // Setting notified blocks repeats, and clearing lastMoving requires a new drive first.
        state.notified = true
        state.lastMoving = false
    }
}
