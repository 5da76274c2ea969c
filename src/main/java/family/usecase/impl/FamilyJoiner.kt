/*
 * Joins a family by passing the invitation code to FamilyApi.getFamilyState and returning the
 * FamilyJoinResult it gives back as it is.
 */
package family.usecase.impl

import app.family.api.FamilyApi
import family.FamilyJoinResult
import membership.JoinFamilyUseCase

class FamilyJoiner(private val myFamilyRepository: FamilyApi) : JoinFamilyUseCase {

    override suspend fun invoke(invitationCode: String): FamilyJoinResult =
        myFamilyRepository.getFamilyState(invitationCode)
}
