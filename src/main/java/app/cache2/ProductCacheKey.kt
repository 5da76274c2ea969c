package app.cache2

import app.sensor.state.CacheKey
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The one key of the cached product list; every product query reads and refreshes it.
 */
@Serializable
@SerialName("AllProducts")
data object ProductCacheKey : CacheKey {
    override val timeout: Duration get() = 1.days
}
