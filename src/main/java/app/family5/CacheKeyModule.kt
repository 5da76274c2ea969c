package app.family5

import Yg.b_2
import app.serialization.SerializationConfigurer

class CacheKeyModule : SerializationConfigurer {
    /**
     * Each cache key class in this package is passed to the builder with its generated serializer,
     * so a new key type needs an entry here too.
     */
    override fun configure(builder: b_2) {
        with(builder) {
            b(
                FamilyDataCacheEntryKey::class,
                FamilyDataCacheEntryKey.serializer()
            )
            b(
                FamilyIdCacheEntryKey::class,
                FamilyIdCacheEntryKey.serializer()
            )
            b(
                FamilyRelationsCacheEntryKey::class,
                FamilyRelationsCacheEntryKey.serializer()
            )
        }
    }
}
