package adapters

import datasource.DeviceNameRepository
import domain.DeviceNameProvider
import family.FamilyId
import app.sensor.state.SensorSnapshot

/**
 * Adapter implementing [DeviceNameProvider] using [DeviceNameRepository].
 */
internal class DeviceNameSource(
    private val repository: DeviceNameRepository
) : DeviceNameProvider {
    /**
     * A null from the repository is returned as null, not replaced with a default.
     */
    override suspend fun loadDeviceName(snapshot: SensorSnapshot): FamilyId? {
        return repository.loadDeviceName(snapshot)
    }
}
