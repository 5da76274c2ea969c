package app.serialization

import app.sensor.state.CacheKey
import kotlinx.serialization.modules.PolymorphicModuleBuilder

/**
 * Registers a part's cache key classes, so that the cache key store can write and read them.
 */
fun interface SerializationConfigurer {
    fun configure(builder: PolymorphicModuleBuilder<CacheKey>)
}
