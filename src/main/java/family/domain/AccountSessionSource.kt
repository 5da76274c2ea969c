package family.domain

import family.FamilyId
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in account's stored family id.
 */
interface AccountSessionSource {
    fun observeFamilyId(): Flow<FamilyId?>

    suspend fun saveFamilyId(familyId: FamilyId?)
}
