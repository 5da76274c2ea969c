/*
 * Answers the device-name query by forwarding the snapshot to FamilyApi.fetchFamilyId.
 */
package adapters

import app.family.api.FamilyApi
import domain.DeviceNameProvider
import family.FamilyId
import app.sensor.state.SensorSnapshot

/**
 * Adapter implementing [DeviceNameProvider] using [FamilyApi].
 */
internal class DeviceNameSource(
    private val repository: FamilyApi
) : DeviceNameProvider {
    /**
     * Returns the fetched FamilyId as is; a null from the API passes straight through.
     */
    override suspend fun loadDeviceName(snapshot: SensorSnapshot): FamilyId? {
        return repository.fetchFamilyId(snapshot)
    }
}
