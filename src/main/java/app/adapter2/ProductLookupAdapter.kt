package app.adapter2

import app.product.ProductConverter
import app.data.repository.ProductDataStore
import app.soothing.mode.ProductSlug
import family.domain.FamilyProductDataProvider
import app.soothing.mode.Product

internal class ProductLookupAdapter(
    private val productDao: ProductDataStore,
    private val productConverter: ProductConverter,
) : FamilyProductDataProvider {
    /**
     * Returns null when the store call gives null; otherwise converts it to Product.
     */
    override suspend fun findProduct(slug: String): Product? =
        productDao.getProduct(ProductSlug(slug))?.let(productConverter::toProduct)
}
