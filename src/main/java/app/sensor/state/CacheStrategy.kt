package app.sensor.state

/**
 * How an observed read is served.
 */
sealed interface CacheStrategy : FetchRequest {

    /** The cache when it holds the key, refreshed from the network only when asked to. */
    data class CacheFirst(
        private val allowStale: Boolean = false,
        private val refreshOnCacheHit: Boolean = false,
        private val throwOnNetworkError: Boolean = false,
    ) : CacheStrategy {
        fun allowStale(): Boolean = allowStale
        fun refreshOnCacheHit(): Boolean = refreshOnCacheHit
        fun throwOnNetworkError(): Boolean = throwOnNetworkError
    }

    /** Always from the network. */
    data object RemoteOnly : CacheStrategy

    /** The network when online, with the cache as fallback; the cache alone when offline. */
    data class CacheThenRemote(
        private val allowStale: Boolean = false,
        private val throwOnNetworkError: Boolean = false,
    ) : CacheStrategy {
        fun allowStale(): Boolean = allowStale
        fun throwOnNetworkError(): Boolean = throwOnNetworkError
    }

    companion object {
        /** Cache first; [fetchNetwork] also refreshes from the network after a cache hit. */
        fun create(fetchNetwork: Boolean = false, allowStale: Boolean = false): CacheStrategy =
            CacheFirst(allowStale = allowStale, refreshOnCacheHit = fetchNetwork)
    }
}
