package app.fetch

import app.sensor.state.CacheKey
import app.sensor.state.FetchRequest
import app.sensor.state.FreshnessState
import cache.keys.CacheKeyStore
import logging.Logger

/**
 * Reads and records the freshness of cache keys for the cache fetchers, and logs what each read
 * did.
 */
class FetchHelper(private val cacheKeyStore: CacheKeyStore) {

    /** True when the key's data is valid, or stale and [canUseStale]. */
    suspend fun readCache(cacheKey: CacheKey, canUseStale: Boolean): Boolean =
        when (cacheKeyStore.getStatus(cacheKey)) {
            FreshnessState.VALID -> true
            FreshnessState.STALE -> canUseStale
            FreshnessState.NOT_PRESENT -> false
        }

    /** The remote data of the key was stored: it is fresh from now on. */
    suspend fun onPrefetchComplete(cacheKey: CacheKey) = cacheKeyStore.recordTimestamp(cacheKey)

    fun onCacheHit(cacheKey: CacheKey, request: FetchRequest) = log("cache hit", cacheKey, request)

    fun onCacheMiss(cacheKey: CacheKey, request: FetchRequest) = log("cache miss", cacheKey, request)

    fun onNetworkStart(cacheKey: CacheKey, request: FetchRequest) = log("network fetch", cacheKey, request)

    fun onNetworkError(cacheKey: CacheKey, request: FetchRequest) = log("network error", cacheKey, request)

    fun onNetworkFallback(cacheKey: CacheKey, request: FetchRequest) =
        log("network error, falling back to cache", cacheKey, request)

    private fun log(what: String, cacheKey: CacheKey, request: FetchRequest) {
        Logger.d("Cache: $what for $cacheKey ($request)")
    }
}
