package app.api.coroutine

import family.FamilyInvitationId
import family.FamilyRelationship

/** Invites a person to the signed-in account's family. */
fun interface ProductRegistrationApi {
    suspend fun register(
        lastName: String,
        firstName: String,
        emailAddress: String,
        relationshipToDependant: FamilyRelationship,
        termsAgreement: Boolean,
    ): FamilyInvitationId
}
