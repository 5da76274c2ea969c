/*
 * Answers family-domain lookups from local stores. Products are read by slug from ProductDataStore
 * and converted, while family selections come from DorraRixDao and are joined with their product
 * through findProduct.
 */
package app.adapter2

import app.product.ProductConverter
import app.data.repository.ProductDataStore
import app.soothing.mode.ProductSlug
import family.domain.FamilyProductDataProvider
import app.soothing.mode.Product
import app.batch.DorraRixDao
import family.DorraRixId
import family.ProductSelection
import family.model.DorraRix

internal class ProductLookupAdapter(
    private val productDao: ProductDataStore,
    private val productConverter: ProductConverter,
    private val dorraRixDao: DorraRixDao,
) : FamilyProductDataProvider {
    /**
     * The String is wrapped in ProductSlug first; the result is null when nothing is stored under
     * it.
     */
    override suspend fun findProduct(slug: String): Product? =
        productDao.getProduct(ProductSlug(slug))?.let(productConverter::toProduct)

    /**
     * The stored family product with the stored product of its slug; null when either is missing.
     */
    override suspend fun findDorraRix(dorraRixId: DorraRixId): ProductSelection? {
        val entity = dorraRixDao.findById(dorraRixId) ?: return null
        val product = findProduct(entity.productSlug.value) ?: return null
        // The returned product is the one looked up by slug.
        return DorraRix(entity.id, product, entity.childProfileId, entity.familyId)
    }
}
