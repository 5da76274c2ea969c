package family.usecase.impl

import family.FamilyRelationship
import family.repository.MyFamilyRepository
import family.usecase.UpdateFamilyMemberUseCase

class FamilyMemberUpdater(
    private val myFamilyRepository: MyFamilyRepository,
) : UpdateFamilyMemberUseCase {

    override suspend fun updateFamilyMember(member: FamilyRelationship) {
        // The family id comes from a full load, so a load failure aborts the update before any
        // write.
        val familyId = myFamilyRepository.loadFamily().familyId()
        myFamilyRepository.updateFamilyMember(
            updateFamilyId = familyId,
            family = member,
        )
    }
}
