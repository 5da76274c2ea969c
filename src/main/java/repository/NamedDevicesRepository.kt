package repository

import android.os.Parcelable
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

    /** Gives the named device [deviceId] of the family the name [name]; [type] is its device type. */
    suspend fun updateDeviceName(familyId: String, name: String, type: String, deviceId: String)
}
