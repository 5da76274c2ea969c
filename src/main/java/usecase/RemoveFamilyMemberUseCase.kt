/*
 * A single suspending call, usable as a function, taking a family member's id.
 */
package usecase

fun interface RemoveFamilyMemberUseCase {
    suspend operator fun invoke(familyMemberId: String)
}
