package app.mapping

import app.sensor.state.CacheStrategy
import product.ProductService

/**
 * Looks up a product through the product repository.
 */
internal class ProductSearchService(
    private val productRepository: ProductService,
) {
    /**
     * Both arguments, including nulls, go to the repository unchanged.
     */
    suspend fun searchProducts(productId: String?, cacheStrategy: CacheStrategy?) =
        productRepository.getProductById(productId, cacheStrategy)
}
