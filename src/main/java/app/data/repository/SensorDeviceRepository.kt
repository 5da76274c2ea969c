/*
 * Declares storage of sensor devices keyed by MAC: one observed list, blocking single-row calls,
 * and one suspending full load.
 */
package app.data.repository

import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import kotlinx.coroutines.flow.Flow

/**
 * Devices are keyed by MAC address string for registration, lookup and existence checks.
 */
interface SensorDeviceRepository {
    fun getDevices(): Flow<List<SensorDevice>>
    fun insertDevice(sensorDevice: SensorDevice)
    fun deleteDevice(device: SensorDevice)
    fun updateDevice(device: SensorDevice)
    /**
     * In the implementation this only updates an existing row, and an unknown MAC adds nothing.
     */
    fun registerDevice(macAddress: String, firmwareVersion: Int, deviceType: DeviceType)
    fun getDevice(macAddress: String): SensorDevice?
    fun hasDevice(macAddress: String): Boolean
    suspend fun loadDevices(): List<SensorDevice>
}
