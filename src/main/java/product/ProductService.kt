package product

import app.product4.ProductBarcodes
import app.product4.ProductFirmware
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import app.soothing.mode.Product
import kotlinx.coroutines.flow.Flow

/**
 * Products from the front API, cached locally (ProductRepositoryImpl). The Kotlin form of
 * ProductService.java; the parameter names are the ones its callers pass.
 */
interface ProductService {
    fun searchProducts(
        countryCode: String?,
        filters: List<String>?,
        cacheStrategy: CacheStrategy,
    ): Flow<List<Product>>

    suspend fun getProductById(id: String?, cacheStrategy: CacheStrategy?): Flow<Product?>

    suspend fun getAllProducts(
        countryCode: String? = null,
        categories: List<String>? = null,
        source: SensorSnapshot = SensorSnapshot.CalraZoRequest(),
    ): List<Product>

    suspend fun getProductReviews(id: String, source: SensorSnapshot?): Product?

    suspend fun getProductStock(id: String): ProductFirmware?

    suspend fun getProductBarcodes(
        countryCode: String? = null,
        categories: List<String>? = null,
    ): List<ProductBarcodes>
}
