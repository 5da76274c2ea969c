/*
 * configure supplies the MAC and the type. When subscribed, the action looks up the device, copies
 * it with the new deviceTypeMode and hands the copy to updateDeviceInfo.
 */
package sensor.usecase

import app.obd.sync.SensorDeviceManager
import app.rx.ErrorLoggingCompletable
import com.pelrano.selterix.data.model.db.DeviceType
import io.reactivex.rxjava3.core.Completable

/**
 * Updates the device type field for a sensor in the local store.
 */
class SetDeviceType(
    private val sensorDeviceStore: SensorDeviceManager,
) : ErrorLoggingCompletable() {
    private lateinit var macAddress: String
    private lateinit var newDeviceType: DeviceType

    override fun upstream(): Completable = Completable.fromAction {
        // Reading the type first means an unset type fails before the store is queried.
        val deviceType = newDeviceType
        // An unknown MAC completes without writing anything.
        val device = sensorDeviceStore.getDevice(macAddress) ?: return@fromAction
        sensorDeviceStore.updateDeviceInfo(
            device.copy(deviceTypeMode = deviceType)
        )
    }

    fun configure(macAddress: String, newDeviceType: DeviceType): SetDeviceType {
        this.macAddress = macAddress
        this.newDeviceType = newDeviceType

        return this
    }
}
