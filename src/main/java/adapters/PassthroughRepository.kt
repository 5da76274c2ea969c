package adapters

import datasource.FamilyProductsRepository
import domain.FamilyProductDataProvider

/**
 * Adapter implementing [FamilyProductDataProvider] using [FamilyProductsRepository].
 */
internal class PassthroughRepository(
    private val repository: FamilyProductsRepository,
) : FamilyProductDataProvider {
    /**
     * Delegates directly to the repository. Results and exceptions pass through unchanged.
     */
    override suspend fun loadName(productId: String): String {
        return repository.loadName(productId)
    }
}
