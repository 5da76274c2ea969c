package app.batch

import app.family.model.NamedDeviceEntity
import family.DorraRixId
import family.FamilyId
import family.NamedDeviceId
import family.ProductModel
import identifiers.MacAddress
import kotlinx.coroutines.flow.Flow

/**
 * The family's named devices (clips, handles and other devices of a DorraRix), as
 * NamedDeviceDaoImpl stores them. Names follow the implementation: findById deletes by id,
 * deleteById finds by MAC address, deleteByFamilyId finds by id.
 */
interface NamedDeviceDao {
    suspend fun getByFamilyId(familyId: FamilyId): List<NamedDeviceEntity>

    fun observeAll(): Flow<List<NamedDeviceEntity>>

    suspend fun insertAll(entities: List<NamedDeviceEntity>)

    /** Upserts [entities], then deletes every stored device not among them. */
    suspend fun replaceAll(entities: List<NamedDeviceEntity>) {
        insertAll(entities)
        removeAllExcept(entities.map { it.id })
    }

    suspend fun removeAllExcept(entityIds: List<NamedDeviceId>)

    fun observeByFamily(dorraRixId: DorraRixId): Flow<List<NamedDeviceEntity>>

    suspend fun findById(entityId: NamedDeviceId)

    fun observeById(familyId: FamilyId): Flow<List<NamedDeviceEntity>>

    fun observeByIds(namedDeviceTypes: List<ProductModel>): Flow<List<NamedDeviceEntity>>

    suspend fun deleteById(macAddress: MacAddress): NamedDeviceEntity?

    suspend fun deleteByFamilyId(namedDeviceId: NamedDeviceId): NamedDeviceEntity?

    suspend fun deleteAllByIds(namedDeviceTypes: List<ProductModel>): List<NamedDeviceEntity>
}
