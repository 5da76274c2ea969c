/*
 * A single suspending call that turns a family name into a FamilyId.
 */
package usecase

import family.FamilyId

fun interface CreateNewFamilyUseCase {
    suspend fun execute(familyName: String): FamilyId
}
