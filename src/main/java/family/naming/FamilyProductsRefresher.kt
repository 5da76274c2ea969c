/*
 * Implements ProductsRefresher by passing the family id straight to
 * FamilyProductsRepository.refresh, with no checks or state of its own.
 */
package family.naming

import repository.FamilyProductsRepository
import products.ProductsRefresher

class FamilyProductsRefresher(
    private val familyProductsRepository: FamilyProductsRepository,
) : ProductsRefresher {

    override suspend fun refreshProducts(familyId: String) {
        familyProductsRepository.refresh(familyId)
    }
}
