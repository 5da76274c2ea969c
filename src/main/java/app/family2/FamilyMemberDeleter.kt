package app.family2

import app.api.coroutine.SuspendLookupApi
import app.family.FamilyRepository

class FamilyMemberDeleter(
    private val myFamilyRepository: FamilyRepository,
) : SuspendLookupApi {
    /**
     * Calls deleteMember with the given id; this lookup returns no value.
     */
    override suspend fun lookup(memberId: String) {
        myFamilyRepository.deleteMember(memberId)
    }
}
