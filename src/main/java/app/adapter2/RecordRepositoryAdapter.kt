package app.adapter2

import app.sensor.state.SensorSnapshot
import family.naming.RecordRepository
import product.ProductService

internal class RecordRepositoryAdapter(
    private val repository: ProductService,
) : RecordRepository {
    /**
     * Records are product reviews; a null snapshot is passed through unchanged.
     */
    override suspend fun findBySlug(slug: String, source: SensorSnapshot) =
        repository.getProductReviews(slug, source)
}
