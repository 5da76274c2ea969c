package migration

import app.sensor.state.SensorSnapshot
import product.ProductService

/** Reloads the product list from the server into the local store. */
class ProductUpdater(
    private val productService: ProductService,
) {
    suspend fun updateProducts() {
        productService.getAllProducts(source = SensorSnapshot.NetworkSource)
    }
}
