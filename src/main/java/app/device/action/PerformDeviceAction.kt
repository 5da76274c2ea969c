package app.device.action

import alert.AlertCoordinator
import app.obd.sync.SensorDeviceManager
import app.rx.ErrorLoggingCompletable
import com.pelrano.selterix.data.model.db.SensorDevice
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

/**
 * Hands one device to the AlertCoordinator: Start runs the analyzers, Stop starts monitoring after
 * a connection and Reset stops it after a disconnection. The stored copy of the device is used
 * when there is one.
 */
class PerformDeviceAction(
    private val alertCoordinator: AlertCoordinator,
    private val sensorDeviceStore: SensorDeviceManager,
) : ErrorLoggingCompletable() {
    private lateinit var device: SensorDevice
    private lateinit var action: DeviceAction

    override fun upstream(): Completable = rxCompletable {
        val current = sensorDeviceStore.getDevice(device.macAddress) ?: device
        when (action) {
            DeviceAction.Start -> alertCoordinator.runAnalyzers(current)
            DeviceAction.Stop -> alertCoordinator.startMonitoring(current)
            DeviceAction.Reset -> alertCoordinator.stopMonitoring(current)
        }
    }

    /** Call before subscribing; upstream reads both values. */
    fun configure(device: SensorDevice, action: DeviceAction): PerformDeviceAction {
        this.device = device
        this.action = action
        return this
    }
}
