package app.cache2

import app.sensor.state.CacheKey
import app.serialization.SerializationConfigurer
import kotlinx.serialization.modules.PolymorphicModuleBuilder

class SerializationModuleRegistrar : SerializationConfigurer {
    override fun configure(builder: PolymorphicModuleBuilder<CacheKey>) {
        // Maps ProductCacheKey to its generated serializer on the given builder.
        builder.subclass(ProductCacheKey::class, ProductCacheKey.serializer())
    }
}
