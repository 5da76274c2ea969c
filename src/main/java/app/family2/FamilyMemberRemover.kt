package app.family2

import app.api.coroutine.SuspendStringApi
import app.family.FamilyRepository

class FamilyMemberRemover(
    private val myFamilyRepository: FamilyRepository,
) : SuspendStringApi {
    /**
     * Forwards the member id unchanged to the repository's removeMember and returns no result.
     */
    override suspend fun request(memberId: String) {
        myFamilyRepository.removeMember(memberId)
    }
}
