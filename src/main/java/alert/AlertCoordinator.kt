/*
 * Fans one OBD sensor device's events out to a set of alert and logging analyzers, and chooses
 * which analyzers by the device's type mode. runAnalyzers reads the car and the chest clip map
 * once and hands that same snapshot to every analyzer it calls. startMonitoring and stopMonitoring
 * forward connect and disconnect events to each analyzer's own setup or teardown call. All three
 * methods share a single state field, so a repeated startMonitoring or stopMonitoring returns
 * early until another of the three has run.
 */
package alert

import app.device.action.DeviceAction
import app.obd.sync.ObdDataProcessor
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice

class AlertCoordinator(
    private val internalBluetoothCarStore: ObdDataProcessor,
    private val leftKidInRunningCarAnalyzer: LeftKidInRunningCarMonitor,
    private val forgottenKidAnalyzerUS: CalraZoMonitor,
    private val forgottenKidAnalyzerEU: ObdConnectionMonitor,
    private val forgottenKidEarlyWarningAnalyzer: ForgottenKidAlert,
    private val lowBatteryAnalyzer: LowBatteryNotifier,
    private val connectedToDifferentCarAnalyzer: ConnectedToDifferentCarAnalyzer,
    private val numberOfClipsAnalyzer: NumberOfClipsNotifier,
    private val startStopLoggerAnalyzer: StartStopLogger,
    private val emptyBatteryAnalyzer: EmptyBatteryNotifier,
    private val rideForFeedbackAnalyzerEu: BuckleTimeTracker,
    private val rideForFeedbackAnalyzerUs: RideFinishChecker

) {

    /**
     * Null until the first call. runAnalyzers sets Start, startMonitoring sets Stop and
     * stopMonitoring sets Reset, so each guard compares against the value its own method leaves
     * behind. For example, start followed by start skips the second call, but start, runAnalyzers,
     * start runs both starts.
     */
    private var state: DeviceAction? = null

    /**
     * Both lookups use the same device, so every analyzer sees one car and clip map per call.
     * OBD_US devices go through seven analyzers and OBD_EU devices through two. Any other mode
     * reaches only the two battery checks at the end.
     */
    suspend fun runAnalyzers(obdDevice: SensorDevice) {
        val car = internalBluetoothCarStore.getCar(obdDevice)
        val chestClips = internalBluetoothCarStore.getChestClipsByMac(obdDevice)
        if (obdDevice.deviceTypeMode == DeviceType.OBD_US) {
            forgottenKidAnalyzerUS.monitorDevice(obdDevice, car, chestClips)
            connectedToDifferentCarAnalyzer.checkConnectedToDifferentCar(obdDevice, car, chestClips)
            leftKidInRunningCarAnalyzer.updateState(obdDevice, car, chestClips)
            forgottenKidEarlyWarningAnalyzer.checkBuckledClips(obdDevice, car, chestClips)
            numberOfClipsAnalyzer.checkNumberOfClips(obdDevice, car, chestClips)
            startStopLoggerAnalyzer.logStartStop(obdDevice, car, chestClips)
            rideForFeedbackAnalyzerUs.checkRideFinish(obdDevice, car, chestClips)
        }
        if (obdDevice.deviceTypeMode == DeviceType.OBD_EU) {
            forgottenKidAnalyzerEU.monitorDevice(obdDevice, car, chestClips)
            rideForFeedbackAnalyzerEu.updateBuckleTimes(obdDevice, car, chestClips)
        }
        // The battery checks run for every device type mode, after the region-specific analyzers.
        lowBatteryAnalyzer.checkLowBattery(obdDevice, car, chestClips)
        emptyBatteryAnalyzer.checkClips(obdDevice, car, chestClips)
        // Setting Start clears either early-return guard, so the next startMonitoring or
        // stopMonitoring call runs in full.
        state = DeviceAction.Start
    }

    /**
     * Skips the whole fan-out when the previous state-changing call was also startMonitoring.
     * Otherwise the analyzers are called in the same region order as runAnalyzers.
     */
    fun startMonitoring(obdDevice: SensorDevice) {
        if (state == DeviceAction.Stop) {
            return
        }
        if (obdDevice.deviceTypeMode == DeviceType.OBD_US) {
            forgottenKidAnalyzerUS.onDeviceDisconnected(obdDevice)
            connectedToDifferentCarAnalyzer.loadMacAddresses(obdDevice)
            leftKidInRunningCarAnalyzer.reset(obdDevice)
            forgottenKidEarlyWarningAnalyzer.resetState(obdDevice)
            numberOfClipsAnalyzer.onDeviceConnected(obdDevice)
            startStopLoggerAnalyzer.resetTracking(obdDevice)
            rideForFeedbackAnalyzerUs.onDeviceConnected(obdDevice)
        }
        if (obdDevice.deviceTypeMode == DeviceType.OBD_EU) {
            forgottenKidAnalyzerEU.onDeviceDisconnected(obdDevice)
            rideForFeedbackAnalyzerEu.onDeviceConnected(obdDevice)
        }
        lowBatteryAnalyzer.onDeviceConnected(obdDevice)
        emptyBatteryAnalyzer.onDeviceConnected(obdDevice)
        state = DeviceAction.Stop
    }

    /**
     * Skips the whole fan-out when the previous state-changing call was also stopMonitoring. The
     * OBD_US branch includes maybeNotify, which makes the teardown path able to produce an alert.
     */
    fun stopMonitoring(obdDevice: SensorDevice) {
        if (state == DeviceAction.Reset) {
            return
        }
        if (obdDevice.deviceTypeMode == DeviceType.OBD_US) {
            forgottenKidAnalyzerUS.onDeviceDetached(obdDevice)
            connectedToDifferentCarAnalyzer.cancelAlert(obdDevice)
            leftKidInRunningCarAnalyzer.maybeNotify(obdDevice)
            forgottenKidEarlyWarningAnalyzer.onDeviceDisconnected(obdDevice)
            numberOfClipsAnalyzer.onDeviceDisconnected(obdDevice)
            startStopLoggerAnalyzer.onDeviceDisconnected(obdDevice)
            rideForFeedbackAnalyzerUs.onDeviceDisconnected(obdDevice)
        }
        if (obdDevice.deviceTypeMode == DeviceType.OBD_EU) {
            forgottenKidAnalyzerEU.onDeviceConnected(obdDevice)
            rideForFeedbackAnalyzerEu.onDeviceDisconnected(obdDevice)
        }
        lowBatteryAnalyzer.onDeviceDisconnected(obdDevice)
        emptyBatteryAnalyzer.onDeviceDisconnected(obdDevice)
        state = DeviceAction.Reset
    }

}
