/*
 * Forwards record loading for a product id, with an optional sensor snapshot, to
 * ProductService.getProductReviews and returns its result.
 */
package app.adapter2

import app.sensor.state.SensorSnapshot
import family.naming.RecordRepository
import product.ProductService

internal class RecordRepositoryAdapter(
    private val repository: ProductService,
) : RecordRepository {
    override suspend fun loadRecords(productId: String, sensorSnapshot: SensorSnapshot?) =
        repository.getProductReviews(productId, sensorSnapshot)
}
