/*
 * Removes a family member by passing its id to the repository and returning that call's result
 * unchanged.
 */
package family.usecase.impl

import app.family.api.FamilyApi
import usecase.RemoveFamilyMemberUseCase

class FamilyDeleter(private val myFamilyRepository: FamilyApi) : RemoveFamilyMemberUseCase {

    override suspend fun invoke(familyMemberId: String) =
        myFamilyRepository.deleteMemberFromFamily(familyMemberId)
}
