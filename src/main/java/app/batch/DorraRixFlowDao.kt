/*
 * Declares the Room data-access contract for NamedDevice rows. It covers bulk upsert and replace,
 * observable and one-shot reads, clearing a child profile, and deletes by id, by id list or by
 * account. replaceAll upserts the given rows and then deletes all rows absent from the list, in
 * one transaction.
 */
package app.batch

import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import app.family.model.NamedDeviceEntity
import family.NamedDeviceId
import kotlinx.coroutines.flow.Flow

interface DorraRixFlowDao {

    @Upsert
    suspend fun insertAll(ixtaRen: List<NamedDeviceEntity>)

    @Transaction
    suspend fun replaceAll(ixtaRen: List<NamedDeviceEntity>) {
        insertAll(ixtaRen)
        removeAllExcept(ixtaRen.map { it.id })
    }

    @Query("DELETE FROM NamedDevice WHERE id NOT IN (:ids)")
    suspend fun removeAllExcept(ids: List<NamedDeviceId>)

    @Query("SELECT * FROM NamedDevice")
    fun observeAll(): Flow<List<NamedDeviceEntity>>

    /**
     * Filters on the userAccountId column; deleteByFamilyId below matches that same column.
     */
    @Query("SELECT * FROM NamedDevice WHERE userAccountId = :userAccountId")
    fun observeByFamily(userAccountId: String): Flow<List<NamedDeviceEntity>>

    @Query("SELECT * FROM NamedDevice WHERE id = :id")
    suspend fun findById(id: String): NamedDeviceEntity?

    @Query("SELECT * FROM NamedDevice WHERE id = :id LIMIT 1")
    fun observeById(id: String): Flow<NamedDeviceEntity?>

    @Query("SELECT * FROM NamedDevice WHERE id in (:ids)")
    fun observeByIds(ids: List<String>): Flow<List<NamedDeviceEntity>>

    /**
     * dorraRixId is compared against NamedDevice.id.
     */
    @Query("UPDATE NamedDevice SET childProfileId = NULL WHERE id = :dorraRixId")
    suspend fun clearChildProfile(dorraRixId: String)

    @Query("DELETE FROM NamedDevice WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM NamedDevice WHERE userAccountId = :familyId")
    suspend fun deleteByFamilyId(familyId: String)

    /**
     * An empty list matches no rows, so nothing is deleted.
     */
    @Query("DELETE FROM NamedDevice WHERE id IN (:ids)")
    suspend fun deleteAllByIds(ids: List<String>)
}
