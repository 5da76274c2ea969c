package app.batch

import app.family.model.FamilyInvitationEntity
import family.FamilyInvitationId
import kotlinx.coroutines.flow.Flow

/**
 * The family's pending invitations; [remove] replaces all stored invitations with the given ones.
 */
interface FamilyInvitationDao {
    suspend fun load(): List<FamilyInvitationEntity>

    fun observeState(): Flow<List<FamilyInvitationEntity>>

    suspend fun prepare(invitations: List<FamilyInvitationEntity>)

    /** Deletes every stored invitation whose id is not in [ids]. */
    suspend fun submit(ids: List<FamilyInvitationId>)

    suspend fun remove(familyEntities: List<FamilyInvitationEntity>) {
        prepare(familyEntities)
        submit(familyEntities.map { it.id })
    }
}
