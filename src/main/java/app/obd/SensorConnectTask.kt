/*
 * Writes a one-byte vehicle type to a stored sensor device, found by its MAC address, and emits
 * the resulting bytes as a single. configure must run first to set both values.
 */
package app.obd

import app.obd.sync.SensorDeviceManager as InternalSensorDeviceStore
import app.rx.ErrorLoggingSingle
import ble.SensorDeviceManager as ObdBluetoothAdapter
import io.reactivex.rxjava3.core.Single
import java.nio.ByteBuffer

class SensorConnectTask(
    private val bluetoothAdapter: ObdBluetoothAdapter,
    private val sensorDeviceStore: InternalSensorDeviceStore
) : ErrorLoggingSingle<ByteArray>() {
    private lateinit var macAddress: String
    private lateinit var vehicleType: ByteArray

    /**
     * The device lookup runs when upstream is called, not on subscribe, so an unknown MAC throws
     * the Error from upstream itself rather than signalling it through the single.
     */
    override fun upstream(): Single<ByteArray> = Single.fromPublisher(
        bluetoothAdapter.writeVehicleType(
            sensorDeviceStore.getDevice(macAddress) ?: throw Error("Mac Address not found"),
            vehicleType
        ).toFlowable()
    )

    fun configure(macAddress: String, vehicleType: Long): SensorConnectTask {
        this.macAddress = macAddress
        // The vehicle type is sent as a single byte
        this.vehicleType = ByteBuffer.allocate(1).put(vehicleType.toInt().toByte()).array()
        return this
    }
}
