/*
 * Adapts the family API to the product-registration interface: register passes the name, email,
 * relationship and invite permission straight to createFamily and returns the invitation id it
 * yields.
 */
package app.family2

import app.api.coroutine.ProductRegistrationApi
import app.family.api.FamilyApi
import family.FamilyInvitationId
import family.FamilyRelationship

class FamilyInviteCodeFetcher(
    private val myFamilyRepository: FamilyApi
) : ProductRegistrationApi {

    override suspend fun register(
        lastName: String,
        firstName: String,
        emailAddress: String,
        relationship: FamilyRelationship,
        canInvite: Boolean
    ): FamilyInvitationId =
        myFamilyRepository.createFamily(lastName, firstName, emailAddress, relationship, canInvite)
}
