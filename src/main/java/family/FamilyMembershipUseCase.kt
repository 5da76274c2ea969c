/*
 * Suspends until it returns the account's FamilyInfo: its id and relationship to the children.
 */
package family

import family.model.FamilyInfo

fun interface FamilyMembershipUseCase {
    suspend fun getMyFamilyMembership(): FamilyInfo
}
