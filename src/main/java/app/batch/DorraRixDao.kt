/*
 * Declares the Room data-access contract for DorraRix rows. It covers bulk upserts, a full-table
 * replace, lookups by id or by a linked NamedDevice MAC address, a per-family change stream, and
 * setting or clearing a row's child profile. replaceAll is the one method with a body, and it is
 * built from two of the others.
 */
package app.batch

import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import app.family.model.DorraRixEntity
import family.ChildProfileId
import family.DorraRixId
import kotlinx.coroutines.flow.Flow

interface DorraRixDao {

    @Upsert
    suspend fun insertAll(familyProducts: List<DorraRixEntity>)

    @Transaction
    suspend fun replaceAll(familyProducts: List<DorraRixEntity>) {
        insertAll(familyProducts)
        removeAllExcept(familyProducts.map { it.id })
    }

    @Query("DELETE FROM DorraRix WHERE id NOT IN (:dorraRixIds)")
    suspend fun removeAllExcept(dorraRixIds: List<DorraRixId>)

    @Query("""
        SELECT DorraRix.*
        FROM DorraRix
        JOIN NamedDevice ON DorraRix.id = NamedDevice.dorraRixId
        WHERE NamedDevice.macAddress = :macAddress AND DorraRix.familyId = :familyId
        LIMIT 1
        """)
    fun findByMacAddress(
        familyId: String,
        macAddress: String,
    ): DorraRixEntity?

    @Query("SELECT * FROM DorraRix WHERE familyId = :familyId")
    fun observeByFamily(familyId: String): Flow<List<DorraRixEntity>>

    @Query("SELECT * FROM DorraRix WHERE id = :id LIMIT 1")
    suspend fun findById(id: DorraRixId): DorraRixEntity?

    @Query("UPDATE DorraRix SET childProfileId = NULL WHERE id = :dorraRixId")
    suspend fun clearChildProfile(dorraRixId: DorraRixId)

    @Query("UPDATE DorraRix SET childProfileId = :childProfileId WHERE id = :dorraRixId")
    suspend fun assignChildProfile(
        childProfileId: ChildProfileId,
        dorraRixId: DorraRixId,
    )
}
