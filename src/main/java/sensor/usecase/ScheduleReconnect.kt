/*
 * Writes a new reconnect time onto the sensor device with the given MAC and emits the saved copy.
 */
package sensor.usecase

import app.obd.sync.SensorDeviceManager
import app.rx.ErrorLoggingSingle
import com.pelrano.selterix.data.model.db.SensorDevice
import kotlin.properties.Delegates
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class ScheduleReconnect(
    private val sensorDeviceStore: SensorDeviceManager,
) : ErrorLoggingSingle<SensorDevice>() {
    /**
     * Delegates.notNull throws IllegalStateException if this is read before withMacAndReconnectAt
     * sets it.
     */
    private var reconnectAt: Long by Delegates.notNull()
    private lateinit var obdDeviceMac: String

    /**
     * @return the updated [SensorDevice] instance or null if no device has the given MAC address
     */
    override fun upstream(): Single<SensorDevice> = Maybe.fromCallable {
        // A missing device leaves the Maybe empty, and toSingle turns that into a
        // NoSuchElementException error. No null value is ever emitted.
        sensorDeviceStore.getDevice(obdDeviceMac)
            ?.copy(reconnectAt = reconnectAt)
            ?.also(sensorDeviceStore::updateDeviceInfo)
    }.toSingle()

    fun withMacAndReconnectAt(obdDeviceMac: String, reconnectAt: Long): ScheduleReconnect {
        this.obdDeviceMac = obdDeviceMac
        this.reconnectAt = reconnectAt

        return this
    }
}
