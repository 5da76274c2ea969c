/*
 * Fulfils the named-devices repository contract by forwarding every call to IxtaRenRepository,
 * with no state, caching or error handling of its own. Flows come back exactly as the repository
 * builds them. The suspend lookups unwrap FamilyId to its raw value, while the update methods
 * already take string ids and pass them on unchanged.
 */
package adapters

import android.os.Parcelable
import app.data.repository.IxtaRenRepository
import app.device.handle.NamedDevice
import app.sensor.state.SensorSnapshot
import family.DorraRixBase
import family.FamilyId
import family.ProductModel
import kotlinx.coroutines.flow.Flow
import repository.NamedDevicesRepository

/**
 * Adapter implementing [NamedDevicesRepository] using [IxtaRenRepository].
 */
internal class DeviceRepositoryAdapter(
    private val repository: IxtaRenRepository,
) : NamedDevicesRepository {

    /**
     * Returns the repository's Flow as is, with no mapping or caching.
     */
    override fun observeIxtaRen(): Flow<List<DorraRixBase>> = repository.observeIxtaRen()

    /**
     * The type list is forwarded untouched. An empty list is interpreted by the repository.
     */
    override fun observeDevices(productModels: List<ProductModel>): Flow<List<DorraRixBase>> =
        repository.observeIxtaRenByTypes(productModels)

    /**
     * Unwraps familyId.value and returns the repository's Parcelable list without filtering or
     * mapping.
     */
    override suspend fun loadIxtaRen(
        familyId: FamilyId,
        productModels: List<ProductModel>,
        sensorSnapshot: SensorSnapshot,
    ): List<Parcelable> = repository.fetchDevicesByFamilyAndTypes(familyId.value, productModels, sensorSnapshot)

    /**
     * Calls fetchNamedDevice with the raw family id and the given name, returning its nullable
     * result.
     */
    override suspend fun renameNamedDevice(familyId: FamilyId, deviceName: String, snapshot: SensorSnapshot): Parcelable? =
        repository.fetchNamedDevice(familyId.value, deviceName, snapshot)

    override suspend fun updateCalraZoDevice(familyId: String, name: String, macAddress: String, dorraRixId: String) {
        repository.updateCalraZoDevice(familyId, name, macAddress, dorraRixId)
    }

    override suspend fun updateCalraZoDeviceWithCar(
        familyId: String,
        name: String,
        macAddress: String,
        dorraRixId: String,
        device: NamedDevice.CalraZo3Device,
    ) {
        // Same forwarding as updateCalraZoDevice, plus the CalraZo3Device instance.
        repository.updateCalraZoDeviceWithCar(familyId, name, macAddress, dorraRixId, device)
    }
}
