/*
 * Resolves a DorraRix selection for the product-data provider by unwrapping the id and querying
 * FamilyProductsRepository.
 */
package adapters

import domain.FamilyProductDataProvider
import family.DorraRixId
import family.ProductSelection
import repository.FamilyProductsRepository

/**
 * Adapter implementing [FamilyProductDataProvider] using [FamilyProductsRepository].
 */
internal class PassthroughRepository(
    private val repository: FamilyProductsRepository,
) : FamilyProductDataProvider {
    /**
     * A null from the repository is returned as null.
     */
    override suspend fun findDorraRix(dorraRixId: DorraRixId): ProductSelection? {
        return repository.loadDorraRix(dorraRixId.value)
    }
}
