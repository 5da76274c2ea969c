package app.family2

import app.api.coroutine.ProductRegistrationApi
import app.family.FamilyRepository
import family.FamilyRelationship
import family.InviteCode

class FamilyInviteCodeFetcher(
    private val myFamilyRepository: FamilyRepository
) : ProductRegistrationApi {

    /**
     * Registers the member through the repository and returns its invite code, passing all five
     * arguments through unchanged.
     */
    override suspend fun register(
        id: String,
        name: String,
        role: String,
        relationship: FamilyRelationship,
        canInvite: Boolean
    ): InviteCode =
        myFamilyRepository.registerMember(id, name, role, relationship, canInvite)
}
