package app.data.repository

import app.device.handle.NamedDevice
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import family.DorraRixBase
import family.ProductModel
import kotlinx.coroutines.flow.Flow

/**
 * The family's named devices as app.family.service.NamedDeviceRepository keeps them: read from the
 * stored family data, changed through the GraphQL API.
 */
interface IxtaRenRepository {
    fun observeIxtaRen(): Flow<List<DorraRixBase>>

    fun observeIxtaRenByTypes(namedDeviceTypes: List<ProductModel>): Flow<List<DorraRixBase>>

    /** The family's named device with the MAC address [macAddress]. */
    suspend fun fetchNamedDevice(familyId: String, macAddress: String, fetchSource: SensorSnapshot = SensorSnapshot.CalraZoRequest()): DorraRixBase?

    /** The family's named device [namedDeviceId]. */
    suspend fun fetchNamedDeviceByProduct(familyId: String, namedDeviceId: String, fetchSource: SensorSnapshot = SensorSnapshot.CalraZoRequest()): DorraRixBase?

    /** The named devices of the family product [dorraRixId]. */
    fun observeNamedDevice(familyId: String, dorraRixId: String, cacheStrategy: CacheStrategy): Flow<List<DorraRixBase>>

    fun observeFamilyDevices(familyId: String, cacheStrategy: CacheStrategy): Flow<List<DorraRixBase>>

    suspend fun fetchFamilyDevices(familyId: String, fetchSource: SensorSnapshot): List<DorraRixBase>

    suspend fun fetchDevicesByFamilyAndTypes(
        familyId: String,
        types: List<ProductModel>,
        fetchSource: SensorSnapshot,
    ): List<DorraRixBase>

    suspend fun updateDeviceName(familyId: String, id: String, name: String)

    suspend fun renameEvreRo(familyId: String, name: String, macAddress: String, dorraRixId: String = "")

    suspend fun updateCarDevice(familyId: String, id: String, name: String, device: NamedDevice.CalraZo3Device)

    suspend fun updateCalraZoDevice(familyId: String, name: String, macAddress: String, dorraRixId: String)

    suspend fun updateCalraZoDeviceWithCar(
        familyId: String,
        name: String,
        macAddress: String,
        dorraRixId: String,
        device: NamedDevice.CalraZo3Device,
    )

    suspend fun deleteNamedDevice(id: String, familyId: String)
}
