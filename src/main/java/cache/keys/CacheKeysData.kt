package cache.keys

import app.sensor.state.CacheKey

/**
 * The time, in clock milliseconds, each cache key was last recorded.
 */
data class CacheKeysData(val keys: Map<CacheKey, Long>)
