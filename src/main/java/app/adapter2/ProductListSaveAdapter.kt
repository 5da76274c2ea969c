/*
 * Persists domain products by converting each one to a storage entity and passing the whole list
 * to ProductDataStore in a single update.
 */
package app.adapter2

import app.product.ProductConverter
import app.data.repository.ProductDataStore
import family.domain.ProductSaver
import app.soothing.mode.Product

internal class ProductListSaveAdapter(
    private val productDao: ProductDataStore,
    private val productConverter: ProductConverter,
) : ProductSaver {
    override suspend fun saveProducts(products: List<Product>) {
        val entities = products.map { productConverter.toEntity(it) }
        productDao.updateProducts(entities)
    }
}
