/*
 * Updates the caller's relationship in two repository steps: read the current family info for its
 * id, then add a member to that family with the given relationship.
 */
package family.usecase.impl

import family.FamilyRelationship
import app.family.api.FamilyApi
import relationship.UpdateMyRelationshipToDependantUseCase

class FamilyMemberUpdater(
    private val myFamilyRepository: FamilyApi,
) : UpdateMyRelationshipToDependantUseCase {

    override suspend fun invoke(relationship: FamilyRelationship) {
        // The family id must be read before adding; if getFamilyInfo throws, no member is added.
        val familyId = myFamilyRepository.getFamilyInfo().id
        myFamilyRepository.addMemberToFamily(
            id = familyId,
            relationship = relationship,
        )
    }
}
