package cache.keys

import app.sensor.state.CacheKey
import app.sensor.state.FreshnessState

/**
 * Records when each cache key was last filled and tells whether it is still fresh.
 */
interface CacheKeyStore {
    suspend fun getStatus(key: CacheKey): FreshnessState

    suspend fun remove(key: CacheKey)

    suspend fun clearAll()

    suspend fun recordTimestamp(key: CacheKey)
}
