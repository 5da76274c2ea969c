package adapters

import kotlinx.coroutines.flow.Flow
import datasource.NamedDevicesDataSource
import app.sensor.state.SensorSnapshot

/**
 * Adapter implementing [domain.IxtaRenRepository] using [NamedDevicesDataSource].
 */
internal class DeviceRepositoryAdapter(
    private val repository: NamedDevicesDataSource,
) : domain.IxtaRenRepository {

    /**
     * Returns the data source's Flow as is, with no mapping or caching.
     */
    override fun getDevices(): Flow<List<domain.NamedDevice>> {
        return repository.getDevices()
    }

    /**
     * The type list is forwarded untouched. An empty list is interpreted by the data source.
     */
    override fun getDevicesByType(namedDeviceTypes: List<String>): Flow<List<domain.NamedDevice>> {
        return repository.getDevicesByType(namedDeviceTypes)
    }

    /**
     * Commands keep their order and go in a single call.
     */
    override suspend fun sendCommand(deviceId: String, commands: List<String>, snapshot: SensorSnapshot) {
        repository.sendCommand(deviceId, commands, snapshot)
    }

    override suspend fun renameDevice(deviceId: String, newName: String, snapshot: SensorSnapshot) {
        repository.renameDevice(deviceId, newName, snapshot)
    }
}
