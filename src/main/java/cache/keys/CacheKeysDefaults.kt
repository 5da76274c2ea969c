package cache.keys

/**
 * Shared by the serializer's default value and the corruption handler: no key recorded.
 */
object CacheKeysDefaults {
    val defaults = CacheKeysData(emptyMap())
}
