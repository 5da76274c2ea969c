/*
 * Implements the string-request interface by passing the given id to the family API's
 * account-based member removal.
 */
package app.family2

import app.api.coroutine.SuspendStringApi
import app.family.api.FamilyApi

class FamilyMemberRemover(
    private val myFamilyRepository: FamilyApi,
) : SuspendStringApi {
    override suspend fun request(memberId: String) {
        myFamilyRepository.removeMemberByAccount(memberId)
    }
}
