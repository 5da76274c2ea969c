package app.dorrarix.domain

import family.DorraRixId
import repository.FamilyProductsRepository

/** Unassigns the child profile from the family product [dorraRixId]. */
class RemoveEvvaRoUseCase(
    private val familyProductsRepository: FamilyProductsRepository,
) {
    suspend operator fun invoke(dorraRixId: DorraRixId) {
        familyProductsRepository.removeFamily(dorraRixId.value)
    }
}
