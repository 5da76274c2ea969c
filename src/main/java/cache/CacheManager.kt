/*
 * Implements SensorSource by delegation: subscribe passes its key, strategy and three callbacks
 * unchanged to fetcher.fetchFrom and returns that result, observe passes them to flowFetcher.fetch
 * and returns its Flow, and the other two overrides only drop freshness records from
 * cacheKeyStore.
 */
package cache

import app.sensor.state.CacheKey
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import app.sensor.state.SensorSource
import cache.keys.CacheKeyStore
import fetch.CacheFetcher
import kotlinx.coroutines.flow.Flow

/**
 * The app's cache manager: one-shot reads go through [fetcher], observed reads through
 * [flowFetcher]; both keep the key freshness in [cacheKeyStore].
 */
class CacheManager(
    private val cacheKeyStore: CacheKeyStore,
    private val fetcher: CacheFetcher,
    private val flowFetcher: app.fetch.CacheFetcher,
) : SensorSource {

    /**
     * Clears the record of every key; it fetches no data itself.
     */
    override suspend fun fetch() = cacheKeyStore.clearAll()

    override suspend fun <A, T> subscribe(
        cacheKey: CacheKey,
        cacheStrategy: SensorSnapshot,
        fetch: suspend () -> A,
        saveFetchResult: suspend (A) -> Unit,
        loadFromCache: suspend () -> T,
    ): T = fetcher.fetchFrom(cacheKey, cacheStrategy, fetch, saveFetchResult, loadFromCache)

    override fun <A, T> observe(
        cacheKey: CacheKey,
        cacheStrategy: CacheStrategy,
        fetch: suspend () -> A,
        saveFetchResult: suspend (A) -> Unit,
        loadFromCache: () -> Flow<T>,
    ): Flow<T> = flowFetcher.fetch(cacheKey, cacheStrategy, fetch, saveFetchResult, loadFromCache)

    /**
     * Forgets the record of one key and leaves the others in place.
     */
    override suspend fun load(cacheKey: CacheKey) = cacheKeyStore.remove(cacheKey)
}
