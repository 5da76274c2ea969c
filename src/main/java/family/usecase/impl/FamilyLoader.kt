/*
 * Returns the caller's family membership by loading family info from the repository in one suspend
 * call.
 */
package family.usecase.impl

import family.model.FamilyInfo
import app.family.api.FamilyApi
import family.FamilyMembershipUseCase

class FamilyLoader(private val myFamilyRepository: FamilyApi) : FamilyMembershipUseCase {

    override suspend fun getMyFamilyMembership(): FamilyInfo = myFamilyRepository.getFamilyInfo()
}
