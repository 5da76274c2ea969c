/*
 * Builds a flow of locally stored values for a cache key, choosing from the strategy whether to
 * read the local store, call the remote source, or both. fetch wraps the remote call so that its
 * result is stored locally and reported to the helper, then hands the key and the wrapped call to
 * one private builder. Each builder asks the helper whether the cache holds data and reports hits,
 * misses, network starts, errors and fallbacks to it. Remote work runs through
 * operationDeduplicator.load under the cache key on Dispatchers.IO, and every emitted value comes
 * from localRetrieve, never from the remote result itself.
 */
package app.fetch

import app.sensor.state.CacheKey
import app.sensor.state.CacheStrategy
import app.sensor.state.FetchRequest
import cache.ConnectionChecker
import cache.PageCache
import com.pelrano.selterix.cache.api.CacheMissException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state; each builder returns a cold flow, so its work starts only when the flow
 * is collected.
 */
class CacheFetcher(
    private val connectionChecker: ConnectionChecker,
    private val operationDeduplicator: PageCache,
    private val helper: FetchHelper
) {

    /**
     * A is the remote result type and T the local type that is emitted, so both reach callers only
     * through localStore and localRetrieve.
     */
    fun <A, T> fetch(
        cacheKey: CacheKey,
        cacheStrategy: CacheStrategy,
        remoteCall: suspend () -> A,
        localStore: suspend (A) -> Unit,
        localRetrieve: () -> Flow<T>
    ): Flow<T> {
        // Every strategy stores the remote result locally before reading it back
        val storingRemoteCall: suspend () -> Unit = {
            val fetched = remoteCall()
            localStore(fetched)
            helper.onPrefetchComplete(cacheKey)
        }
        return when (cacheStrategy) {
            is CacheStrategy.CacheFirst -> fetchCacheFirst(cacheKey, cacheStrategy, storingRemoteCall, localRetrieve)
            is CacheStrategy.RemoteOnly -> fetchRemoteOnly(cacheKey, storingRemoteCall, localRetrieve)
            is CacheStrategy.CacheThenRemote -> {
                fetchByStrategyFlag(
                    cacheKey = cacheKey,
                    request = cacheStrategy,
                    remoteCall = storingRemoteCall,
                    localRetrieve = localRetrieve
                )
            }
        }
    }

    /**
     * On a hit, cached data streams at once; a refresh may follow. On a miss, a connected device
     * goes to the remote source, while an offline one fails at once.
     */
    private fun <T> fetchCacheFirst(
        cacheKey: CacheKey,
        strategy: CacheStrategy.CacheFirst,
        remoteCall: suspend () -> Unit,
        localRetrieve: () -> Flow<T>
    ): Flow<T> = channelFlow {
        // Set only on a miss while connected, and it alone decides whether data is read back after
        // the remote call or after a failed one.
        var fellBackToRemote = false

        val cached = helper.readCache(cacheKey, canUseStale = strategy.allowStale())
        if (cached) {
            helper.onCacheHit(cacheKey, strategy)
            // Collecting in a child coroutine lets the refresh below run while the local flow is
            // still emitting.
            launch {
                localRetrieve().collect { send(it) }
            }
        } else {
            if (connectionChecker.isConnected()) {
                helper.onCacheMiss(cacheKey, strategy)
                fellBackToRemote = true
            } else {
                helper.onCacheMiss(cacheKey, strategy)
                throw CacheMissException(cacheKey, strategy)
            }
        }

        // Returning here ends only the producer block; the launched child keeps the channel open
        // and emitting.
        if (cached && !strategy.refreshOnCacheHit()) {
            return@channelFlow
        }

        // Suspends until connectivity is reported, so an offline refresh after a hit waits rather
        // than failing.
        connectionChecker.observeConnectivity().first { it }

        try {
            operationDeduplicator.load(cacheKey) {
                withContext(Dispatchers.IO) {
                    helper.onNetworkStart(cacheKey, strategy)
                    remoteCall()
                }
            }
            if (fellBackToRemote) {
                localRetrieve().collect { send(it) }
            }
        } catch (e: Throwable) {
            // Throws if the collector was cancelled, so cancellation is not reported as a network
            // error or fallback.
            coroutineContext.ensureActive()
            if (strategy.throwOnNetworkError()) {
                helper.onNetworkError(cacheKey, strategy)
                throw e
            }
            helper.onNetworkFallback(cacheKey, strategy)

            // After a hit, the child is already emitting cached data, so a failed refresh is
            // dropped.
            if (!fellBackToRemote) {
                return@channelFlow
            }
            // The cache was empty at the start, so it is checked again; a second miss throws.
            val hasCache = helper.readCache(cacheKey, strategy.allowStale())
            if (!hasCache) {
                throw CacheMissException(cacheKey, strategy)
            }

            localRetrieve().collect { send(it) }
        }
    }

    private fun <T> fetchByStrategyFlag(
        cacheKey: CacheKey,
        request: CacheStrategy.CacheThenRemote,
        remoteCall: suspend () -> Unit,
        localRetrieve: () -> Flow<T>
    ): Flow<T> {
        // Connectivity is read when fetch is called, not when the flow is collected.
        val isConnected = connectionChecker.isConnected()
        return if (isConnected) {
            fetchCacheThenRemote(
                cacheKey = cacheKey,
                request = request,
                allowStale = request.allowStale(),
                throwOnError = request.throwOnNetworkError(),
                remoteCall = remoteCall,
                localRetrieve = localRetrieve
            )
        } else {
            fetchCacheOnly(
                cacheKey = cacheKey,
                request = request,
                allowStale = request.allowStale(),
                localRetrieve = localRetrieve
            )
        }
    }

    private fun <T> fetchRemoteOnly(
        cacheKey: CacheKey,
        remoteCall: suspend () -> Unit,
        localRetrieve: () -> Flow<T>
    ): Flow<T> = flow {
        // No cache check and no helper events here; a remote failure reaches the collector
        // unchanged.
        operationDeduplicator.load(cacheKey) {
            withContext(Dispatchers.IO) {
                remoteCall()
            }
        }
        emitAll(localRetrieve())
    }

    private fun <T> fetchCacheOnly(
        cacheKey: CacheKey,
        request: FetchRequest,
        allowStale: Boolean,
        localRetrieve: () -> Flow<T>
    ): Flow<T> = flow {
        val cached = helper.readCache(cacheKey, canUseStale = allowStale)
        if (cached) {
            helper.onCacheHit(cacheKey, request)
            emitAll(localRetrieve())
        } else {
            helper.onCacheMiss(cacheKey, request)
            throw CacheMissException(cacheKey, request)
        }
    }

    /**
     * Local data is emitted only after the remote call has finished or failed.
     */
    private fun <T> fetchCacheThenRemote(
        cacheKey: CacheKey,
        request: FetchRequest,
        allowStale: Boolean,
        throwOnError: Boolean,
        remoteCall: suspend () -> Unit,
        localRetrieve: () -> Flow<T>
    ): Flow<T> = flow {
        try {
            operationDeduplicator.load(cacheKey) {
                withContext(Dispatchers.IO) {
                    helper.onNetworkStart(cacheKey, request)
                    remoteCall()
                }
            }
        } catch (fetchError: Throwable) {
            coroutineContext.ensureActive()
            if (throwOnError) {
                helper.onNetworkError(cacheKey, request)
                throw fetchError
            }
            helper.onNetworkFallback(cacheKey, request)
            // Reuses the cache-only path, which emits on a hit or throws CacheMissException on a
            // miss.
            val fallbackCache = fetchCacheOnly(
                cacheKey = cacheKey,
                request = request,
                allowStale = allowStale,
                localRetrieve = localRetrieve
            )
            emitAll(fallbackCache)
            return@flow
        }
        emitAll(localRetrieve())
    }
}
