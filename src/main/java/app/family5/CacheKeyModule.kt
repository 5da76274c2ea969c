/*
 * Registers each of the three family cache key classes as a polymorphic subtype of CacheKey with
 * its generated serializer, so a CacheKey value can be encoded and decoded as whichever concrete
 * key it is.
 */
package app.family5

import app.sensor.state.CacheKey
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import app.serialization.SerializationConfigurer

class CacheKeyModule : SerializationConfigurer {
    override fun configure(builder: PolymorphicModuleBuilder<CacheKey>) {
        with(builder) {
            subclass(
                FamilyDataCacheEntryKey::class,
                FamilyDataCacheEntryKey.serializer()
            )
            subclass(
                FamilyIdCacheEntryKey::class,
                FamilyIdCacheEntryKey.serializer()
            )
            subclass(
                FamilyRelationsCacheEntryKey::class,
                FamilyRelationsCacheEntryKey.serializer()
            )
        }
    }
}
