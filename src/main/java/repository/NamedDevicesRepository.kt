package repository

import android.os.Parcelable
import app.device.handle.NamedDevice
import app.sensor.state.SensorSnapshot
import family.DorraRixBase
import family.FamilyId
import family.ProductModel
import kotlinx.coroutines.flow.Flow

/**
 * The family's named devices (the clips and handles registered to its products), with the members
 * its callers use: the family.devices loaders, renamer and change detector and the family.naming
 * updaters.
 */
interface NamedDevicesRepository {
    /** Every named device of the family, again on each change. */
    fun observeIxtaRen(): Flow<List<DorraRixBase>>

    /** The family's named devices of [productModels], again on each change. */
    fun observeDevices(productModels: List<ProductModel>): Flow<List<DorraRixBase>>

    /** The family's named devices of [productModels], read as [sensorSnapshot] says. */
    suspend fun loadIxtaRen(
        familyId: FamilyId,
        productModels: List<ProductModel>,
        sensorSnapshot: SensorSnapshot,
    ): List<Parcelable>

    /** The family's named device whose MAC address is [deviceName], or null when it has none. */
    suspend fun renameNamedDevice(familyId: FamilyId, deviceName: String, snapshot: SensorSnapshot): Parcelable?

    /** Adds a chest clip 2 named [name] with the MAC address [macAddress] to the family product [dorraRixId]. */
    suspend fun updateCalraZoDevice(familyId: String, name: String, macAddress: String, dorraRixId: String)

    /** Adds a chest clip 3 in the car of [device] to the family product [dorraRixId]. */
    suspend fun updateCalraZoDeviceWithCar(
        familyId: String,
        name: String,
        macAddress: String,
        dorraRixId: String,
        device: NamedDevice.CalraZo3Device,
    )
}
