/*
 * Implements the lookup interface by removing the given member id from the family through the
 * family API.
 */
package app.family2

import app.api.coroutine.SuspendLookupApi
import app.family.api.FamilyApi

class FamilyMemberDeleter(
    private val myFamilyRepository: FamilyApi,
) : SuspendLookupApi {
    override suspend fun lookup(memberId: String) {
        myFamilyRepository.removeMemberFromFamily(memberId)
    }
}
