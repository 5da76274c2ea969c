/*
 * Schedules a later reconnect for a stored sensor device. It stamps a copy with a reconnect time,
 * saves it, disposes the live connection, sets an auto-connect alarm and reports the schedule.
 * withMacAndDelay must run before subscribing, because the action reads the lateinit MAC.
 */
package sensor.usecase

import app.device3.EventReporter
import app.obd.sync.SensorDeviceManager
import app.rx.ErrorLoggingCompletable
import autoconnect.AlarmScheduler
import ble.SensorDeviceManager as DeviceConnection
import com.pelrano.selterix.data.model.db.SensorDevice
import java.time.Clock
import io.reactivex.rxjava3.core.Completable

/**
 * Disposes of the connection with a sensor device and schedules
 * its reconnection after the given delay.
 */
class ConnectObdDevice(
    private val sensorDeviceStore: SensorDeviceManager,
    private val obdBluetoothAdapter: DeviceConnection,
    private val autoConnectAlarmManager: AlarmScheduler,
    private val clock: Clock,
    private val ss2EventForwarder: EventReporter,
) : ErrorLoggingCompletable() {
    private var delayMillis: Long = 0L
        set(value) {
            field = value
        }

    private lateinit var macAddress: String

    /**
     * A MAC with no stored device completes without any effect.
     */
    override fun upstream(): Completable = Completable.fromAction {
        val sensorDevice: SensorDevice = sensorDeviceStore.getDevice(macAddress)
            ?: return@fromAction

        // With clock 1,000,000 ms and delay 30,000, reconnectAt is 1,030,000. The alarm and the
        // report both use this saved copy, not the original device.
        sensorDevice
            .copy(reconnectAt = clock.millis() + delayMillis)
            .also(sensorDeviceStore::updateDeviceInfo)
            .also(obdBluetoothAdapter::disposeDevice)
            .also { autoConnectAlarmManager.scheduleAutoConnect(it.reconnectAt, it.macAddress) }
            .also { sensorDevice -> ss2EventForwarder.reportReconnectScheduled(sensorDevice) }
    }

    fun withMacAndDelay(macAddress: String, delayMillis: Long): ConnectObdDevice {
        this.macAddress = macAddress
        this.delayMillis = delayMillis

        return this
    }
}
