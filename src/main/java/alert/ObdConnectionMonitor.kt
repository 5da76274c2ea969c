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

/**
 * Monitors the RSSI of an OBD device and notifies about chest clips when the averaged signal
 * indicates a connection break.
 */
class ObdConnectionMonitor(
    private val obdBluetoothAdapter: SensorDeviceManager,
    private val chestClipsObdParser: ChestClipsObdParser,
    private val getObdDataSingler: ObdDeviceConnector,
    private val bluetoothProfileProvider: BluetoothProfileSelector,
    private val eventForwarder: SensorDeviceListener,
    private val accountSelteRixServiceStore: SensorSettingsRepository
) {

    /**
     * Holds one state per device, created on first use and never removed.
     */
    private val devicesStateMap: MutableMap<SensorDevice, DeviceState> = Collections.synchronizedMap(HashMap())
    /**
     * Serialises monitorDevice so the in-progress check and the new subscription can't interleave.
     */
    private val fetchMutex = Mutex()

    private fun getDeviceState(device: SensorDevice): DeviceState {
        return devicesStateMap.getOrPut(device) { DeviceState() }
    }

    /**
     * Updates the RSSI window with the latest RSSI value. Clears the notified state once the average
     * is more than five points above the profile threshold.
     * @return true if the average RSSI is below the profile threshold.
     */
    private fun updateRssiAverage(deviceState: DeviceState, rssiValue: Int): Boolean {
        deviceState.rssiWindow.add(rssiValue)
        val rssiAverage = deviceState.rssiWindow.averageOr(0)

        Logger.d("connection break: average $rssiAverage")
        // This gap gives hysteresis. With a threshold of -80, an average of -74 clears the
        // notified state, -82 counts as weak, and -78 does neither. An average of 0 never clears
        // it.
        if (rssiAverage != 0 &&
            rssiAverage > bluetoothProfileProvider.bluetoothProfile.minimalAcceptedObdRSSILevel + 5) {
            if (deviceState.isNotified()) {
                // Leaving the notified state signals onScanStarted, as onDeviceDisconnected does.
                eventForwarder.onScanStarted()
            }
            deviceState.setNotified(false)
        }
        return rssiAverage < bluetoothProfileProvider.bluetoothProfile.minimalAcceptedObdRSSILevel
    }

    /**
     * Notifies about the buckled clips that are not among the given leaving clips.
     */
    private fun notifyLeavingClips(deviceState: DeviceState, device: SensorDevice, leavingClips: List<CalraZo>) {
        if (deviceState.isNotified()) {
            // Already notified, don't produce duplicate notification.
            return
        }
        // While the adapter isn't ready, notified stays false, so a later call can still report.
        if (!obdBluetoothAdapter.isReady()) {
            return
        }
        // Clips are matched by ownMac, not by object, so parsed clips match cached ones.
        val connectedMap = mutableSetOf<String>()
        leavingClips.forEach {
            connectedMap.add(it.ownMac)
        }
        // Notify about buckled clips that are not among the leaving clips.
        val filteredClips = deviceState.getBuckledClips().filter { !connectedMap.contains(it.ownMac) }
        if (filteredClips.isEmpty()) {
            return
        }
        eventForwarder.onSensorsUpdated(
            device,
            filteredClips
        )
        deviceState.setNotified(true)
    }

    /**
     * Returns the clips whose RSSI is at or below -76, parsing the OBD data first when it is
     * available.
     */
    private fun filterDisconnectedClips(
        clipsMap: Map<*, *>,
        data: ObdData?,
        device: SensorDevice
    ): List<CalraZo> {

        val leavingClips = mutableListOf<CalraZo>()

        val remoteClips: Iterable<CalraZo> = if (data != null) {
            chestClipsObdParser.parse(
                @Suppress("UNCHECKED_CAST") (clipsMap as Map<String, CalraZo>),
                data,
                device,
                emptySet()
            )
        } else {
            // Without OBD data, the cached clips and their last stored RSSI are used.
            clipsMap.entries.map { it.value as CalraZo }
        }
        remoteClips.forEach { calraZo ->
            Logger.d("connection break: leaving ${calraZo.ownMac} ${calraZo.rssi}")
            // This limit is fixed and ignores the profile: -76 counts as leaving, -75 does not.
            if (calraZo.rssi <= -76) {
                leavingClips.add(calraZo)
            }
        }

        return leavingClips
    }

    /**
     * Resets the notified state and clears the RSSI window of the device.
     */
    fun onDeviceDisconnected(obdDevice: SensorDevice) {
        val deviceState = getDeviceState(obdDevice)
        if (deviceState.isNotified()) {
            eventForwarder.onScanStarted()
        }
        deviceState.setNotified(false)
        deviceState.rssiWindow.reset()
    }

    /**
     * Stops the running RSSI check of the device and notifies about leaving clips immediately.
     */
    fun onDeviceConnected(obdDevice: SensorDevice) {
        val deviceState = getDeviceState(obdDevice)
        // Cancels any in-flight check, which also lets the next monitorDevice call go ahead.
        deviceState.disposable.dispose()

        // Uses the registered clips from the last monitorDevice call with their cached RSSI. The
        // map is empty if monitorDevice never ran.
        val leavingClips = filterDisconnectedClips(deviceState.clipMap ?: emptyMap<Any?, Any?>(), null, obdDevice)
        notifyLeavingClips(deviceState, obdDevice, leavingClips)
    }

    /**
     * Monitors the OBD's connection for a device.
     */
    suspend fun monitorDevice(device: SensorDevice, car: Car, clipsMap: Map<*, *>) {
        fetchMutex.withLock {
            val deviceState = getDeviceState(device)
            // Ignore calls while a check is in progress.
            if (!deviceState.disposable.isDisposed) {
                // A finished subscription reports disposed, so only a check that is still running
                // blocks a new one.
                return
            }

            // Keep registered clips only.
            val enabledClipsMap = mutableMapOf<Any?, Any?>()
            clipsMap.forEach { (cm, calraZo) ->
                if ((calraZo as CalraZo).isRegistered) {
                    enabledClipsMap[cm] = calraZo
                }
            }

            deviceState.clipMap = enabledClipsMap

            // If no RSSI value arrives within 5 seconds, firstOrError fails and the empty error
            // handler ends the check without notifying.
            deviceState.disposable = obdBluetoothAdapter.observeRssi(device)
                .timeout(5, TimeUnit.SECONDS, Observable.empty())
                .firstOrError()
                .flatMap { obdRssi ->
                    if (updateRssiAverage(deviceState, obdRssi)) {
                        Single.fromPublisher(getObdDataSingler.withObdDevice(device).withErrorLogging().firstOrError().toFlowable())
                            .map { filterDisconnectedClips(enabledClipsMap, it, device) to true }
                            .onErrorResumeNext { error ->
                                Logger.error(error)
                                // If fetching OBD data fails, this falls back to cached RSSI
                                // values and still treats the average as below the threshold.
                                Single.fromCallable { filterDisconnectedClips(enabledClipsMap, null, device) to true }
                            }
                    } else {
                        Single.fromCallable { emptyList<CalraZo>() to false }
                    }
                }
                .zipWith(rxSingle { accountSelteRixServiceStore.getSensitivity() }) { (leavingClips, belowAverage), sensitivity ->
                    Triple(leavingClips, belowAverage, sensitivity)
                }
                .subscribe({ (leavingClips, belowAverage, sensitivity) ->
                    if (belowAverage && sensitivity == ZensaBexSensitivity.MORE_SENSITIVE) {
                        // Notifies only on MORE_SENSITIVE. At other sensitivities the RSSI window
                        // is still updated.
                        notifyLeavingClips(deviceState, device, leavingClips)
                    }
                }, { })
        }
    }

    private class DeviceState {
        var clipMap: Map<*, *>? = null

        private var notified = false

        // Window of recent RSSI values.
        val rssiWindow = RollingAverage(3)

        /**
         * Starts disposed so the first monitorDevice call isn't ignored.
         */
        var disposable: Disposable = Disposables.disposed()

        fun getBuckledClips(): List<CalraZo> {
            val entries = clipMap ?: return emptyList()

            val buckled = mutableMapOf<Any?, CalraZo>()
            for ((k, v) in entries) {
                val calraZo = v as CalraZo
                if (calraZo.isBuckled) {
                    // Only add clips which are currently buckled.
                    buckled[k] = calraZo
                }
            }

            return buckled.values.toList()
        }

        fun isNotified(): Boolean {
            return notified
        }

        fun setNotified(notified:Boolean) {
            this.notified = notified
        }

    }

}
