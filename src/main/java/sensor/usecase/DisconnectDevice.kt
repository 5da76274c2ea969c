/*
 * Tears down a stored sensor device by disposing its connection, cancelling its pending
 * auto-connect alarm and removing it from the store, in that order. withMacAddress supplies the
 * MAC before subscribing.
 */
package sensor.usecase

import app.obd.sync.SensorDeviceManager
import app.rx.ErrorLoggingCompletable
import autoconnect.AlarmScheduler
import ble.SensorDeviceManager as DeviceConnection
import com.pelrano.selterix.data.model.db.SensorDevice
import io.reactivex.rxjava3.core.Completable

/**
 * Disposes of the active connection with a sensor device.
 */
class DisconnectDevice(
    private val sensorDeviceStore: SensorDeviceManager,
    private val autoConnectAlarmManager: AlarmScheduler,
    private val obdBluetoothAdapter: DeviceConnection,

    ) : ErrorLoggingCompletable() {

    private lateinit var macAddress: String

    override fun upstream(): Completable = Completable.fromAction {
        // An unknown MAC completes without doing anything.
        val sensorDevice: SensorDevice = sensorDeviceStore.getDevice(macAddress)
            ?: return@fromAction

        sensorDevice
            .also(obdBluetoothAdapter::disposeDevice)
            .also { autoConnectAlarmManager.cancelAutoConnect(it.macAddress) }
            .also { sensorDeviceStore.removeDevice(it) }
    }

    fun withMacAddress(macAddress: String): DisconnectDevice {
        this.macAddress = macAddress

        return this
    }
}
