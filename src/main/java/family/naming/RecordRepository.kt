package family.naming

import app.sensor.state.SensorSnapshot
import app.soothing.mode.Product

/**
 * A product by its slug, read through the product cache as [source] asks.
 */
interface RecordRepository {
    suspend fun findBySlug(slug: String, source: SensorSnapshot): Product?
}
