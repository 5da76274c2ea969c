/*
 * A suspending single-method call that turns an invitation code into a FamilyJoinResult.
 */
package membership

import family.FamilyJoinResult

fun interface JoinFamilyUseCase {
    suspend operator fun invoke(invitationCode: String): FamilyJoinResult
}
