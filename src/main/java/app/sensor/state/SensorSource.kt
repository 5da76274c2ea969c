package app.sensor.state

import kotlinx.coroutines.flow.Flow

/**
 * The cache manager: serves cached data sets by [CacheKey], fetching and storing them as the
 * given strategy asks.
 */
interface SensorSource {

    /** Forgets every cached key, so each next read goes to the network. */
    suspend fun fetch()

    /**
     * One-shot read: [fetch] the remote data and [saveFetchResult] it when [cacheStrategy] asks
     * for it, then answers with [loadFromCache].
     */
    suspend fun <A, T> subscribe(
        cacheKey: CacheKey,
        cacheStrategy: SensorSnapshot,
        fetch: suspend () -> A,
        saveFetchResult: suspend (A) -> Unit,
        loadFromCache: suspend () -> T,
    ): T

    /** Observed read: like [subscribe], but the stored data is watched through [loadFromCache]. */
    fun <A, T> observe(
        cacheKey: CacheKey,
        cacheStrategy: CacheStrategy,
        fetch: suspend () -> A,
        saveFetchResult: suspend (A) -> Unit,
        loadFromCache: () -> Flow<T>,
    ): Flow<T>

    /** Marks the key's cached data as no longer valid. */
    suspend fun load(cacheKey: CacheKey)
}
