package app.family.api

import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import family.FamilyId
import family.FamilyInvitationId
import family.FamilyJoinResult
import family.FamilyRelationship
import family.model.Family
import family.model.FamilyInfo
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in account's family: its id, members and invitations, and the changes to them.
 */
interface FamilyApi {
    /** The family id, or null when the account belongs to no family. */
    suspend fun fetchFamilyId(strategy: SensorSnapshot): FamilyId?

    /** The family; throws when the account belongs to none. */
    suspend fun requireFamilyMember(strategy: SensorSnapshot): Family

    fun observeFamilyId(cacheStrategy: CacheStrategy): Flow<FamilyId?>

    /** Joins the family that [invitationCode] invites to. */
    suspend fun getFamilyState(invitationCode: String): FamilyJoinResult

    /** Creates a family named [name] and returns its id. */
    suspend fun getFamilyIdOrNull(name: String): FamilyId

    fun observeFamilyIdByStrategy(cacheStrategy: CacheStrategy): Flow<Family>

    /** Changes the relationship of the membership [id]. */
    suspend fun addMemberToFamily(id: String, relationship: FamilyRelationship)

    /** The account's own membership. */
    suspend fun getFamilyInfo(): FamilyInfo

    /** Sends the invitation [invitationCode] again. */
    suspend fun removeMemberFromFamily(invitationCode: String)

    /** Reads the family id from the server again and stores it. */
    suspend fun invalidateFamilyId()

    /** Removes the membership [familyMemberId] from the family. */
    suspend fun deleteMemberFromFamily(familyMemberId: String)

    /** Cancels the invitation [invitationCode]. */
    suspend fun removeMemberByAccount(invitationCode: String)

    /** Invites a person to the family and returns the invitation's id. */
    suspend fun createFamily(
        familyName: String,
        givenName: String,
        email: String,
        relationship: FamilyRelationship,
        admin: Boolean,
    ): FamilyInvitationId
}
