/*
 * Runs a cache key fetch on Dispatchers.IO through one of four strategies, chosen by the
 * SensorSnapshot subtype. fetchFrom folds the caller's fetch and transform into one block, and
 * dispatch hands it to the matching path. Each successful path reports its outcome to helper and
 * returns onResult(). Network loads go through operationDeduplicator.load with the cache key. A
 * failed load may fall back to a cache read, and a failed cache read reports a miss and throws
 * CacheMissException.
 */
package fetch

import cache.ConnectionChecker
import cache.PageCache
import app.fetch.FetchHelper
import com.pelrano.selterix.cache.api.CacheMissException
import cache.keys.CacheKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import app.sensor.state.CacheKey
import app.sensor.state.FetchRequest
import app.sensor.state.FreshnessState
import app.sensor.state.SensorSnapshot
import kotlin.coroutines.coroutineContext

class CacheFetcher(
    private val cacheKeyStore: CacheKeyStore,
    private val connectionChecker: ConnectionChecker,
    private val operationDeduplicator: PageCache,
    private val helper: FetchHelper,
) {
    /**
     * The fetched value only reaches transform. The return value comes from onResult, which runs
     * after the cache has been served or the network block has finished.
     */
    suspend fun <A, T> fetchFrom(
        key: CacheKey,
        source: SensorSnapshot,
        fetch: suspend () -> A,
        transform: suspend (A) -> Unit,
        onResult: suspend () -> T,
    ): T = dispatch(key, source, {
        val raw = fetch()
        transform(raw)
        helper.onPrefetchComplete(key)
    }, onResult)

    private suspend fun <T> dispatch(
        key: CacheKey,
        source: SensorSnapshot,
        fetch: suspend () -> Unit,
        onResult: suspend () -> T,
    ): T = withContext(Dispatchers.IO) {
        // KeyedSource never runs the network block. NetworkSource always runs it, with no cache
        // check and no fallback.
        when (source) {
            is SensorSnapshot.KeyedSource -> fetchKeyed(key, source, onResult)
            is SensorSnapshot.CalraZoRequest -> fetchConditional(key, source, fetch, onResult)
            is SensorSnapshot.NetworkSource -> fetchOnce(key, fetch, onResult)
            is SensorSnapshot.DualSource -> fetchDual(key, source, fetch, onResult)
        }
    }

    private suspend fun <T> fetchConditional(
        key: CacheKey,
        source: SensorSnapshot.CalraZoRequest,
        fetch: suspend () -> Unit,
        onResult: suspend () -> T,
    ): T {
        val validity = cacheKeyStore.getStatus(key)

        val isValid = validity == FreshnessState.VALID
        // Stale data is served without a network attempt only when offline, with STALE status and
        // a source that allows it. For example, an online device with STALE status still goes to
        // the network.
        val canServeStale = !connectionChecker.isConnected() && validity == FreshnessState.STALE && source.isStaleAllowed()
        if (isValid || canServeStale) {
            helper.onCacheHit(key, source)
            return onResult()
        }

        return fetchWithFallback(
            key = key,
            source = source,
            shouldServeStale = source.isStaleAllowed(),
            rethrowStaleFallbackFailure = source.isErrorFatal(),
            fetch = fetch,
            onResult = onResult,
        )
    }

    /**
     * This path only reads the cache. isForced decides whether a stale entry counts as a hit.
     */
    private suspend fun <T> fetchKeyed(
        key: CacheKey,
        source: SensorSnapshot.KeyedSource,
        onResult: suspend () -> T,
    ): T =
        fetchAndServe(
            key = key,
            source = source,
            allowStale = source.isForced(),
            onResult = onResult,
        )

    private suspend fun <T> fetchDual(
        key: CacheKey,
        source: SensorSnapshot.DualSource,
        fetch: suspend () -> Unit,
        onResult: suspend () -> T,
    ): T {
        // When online, it tries the network first and can fall back to the cache. When offline, it
        // reads the cache directly and throws if nothing usable is found.
        if (connectionChecker.isConnected()) {
            return fetchWithFallback(
                key = key,
                source = source,
                shouldServeStale = source.isStaleAllowed(),
                rethrowStaleFallbackFailure = source.isErrorFatal(),
                fetch = fetch,
                onResult = onResult,
            )
        }

        return fetchAndServe(
            key = key,
            source = source,
            allowStale = source.isStaleAllowed(),
            onResult = onResult,
        )
    }

    private suspend fun <T> fetchOnce(
        key: CacheKey,
        fetch: suspend () -> Unit,
        onResult: suspend () -> T,
    ): T {
        // Any failure inside fetch propagates straight to the caller, because this path has no
        // cache fallback.
        operationDeduplicator.load(key) {
            fetch()
        }
        return onResult()
    }

    private suspend fun <T> fetchAndServe(
        key: CacheKey,
        source: FetchRequest,
        allowStale: Boolean,
        onResult: suspend () -> T,
    ): T {
        val hit = helper.readCache(key, allowStale)

        // The miss is reported before the exception, so helper records it even though the caller
        // only sees the throw.
        if (!hit) {
            helper.onCacheMiss(key, source)
            throw CacheMissException(key, source)
        }

        helper.onCacheHit(key, source)
        return onResult()
    }

    private suspend fun <T> fetchWithFallback(
        key: CacheKey,
        source: FetchRequest,
        shouldServeStale: Boolean,
        rethrowStaleFallbackFailure: Boolean,
        fetch: suspend () -> Unit,
        onResult: suspend () -> T,
    ): T {
        return try {
            operationDeduplicator.load(key) {
                withContext(Dispatchers.IO) {
                    helper.onNetworkStart(key, source)
                    fetch()
                }
            }

            onResult()
        } catch (exception: Throwable) {
            // A cancelled coroutine must not fall back to the cache.
            coroutineContext.ensureActive()

            // A fatal-error source rethrows the original network exception after reporting it.
            // Otherwise the fallback below may still fail with CacheMissException instead.
            if (rethrowStaleFallbackFailure) {
                helper.onNetworkError(key, source)
                throw exception
            }

            helper.onNetworkFallback(key, source)

            // shouldServeStale becomes allowStale for this read. This decides whether a stale
            // entry can rescue a failed network load.
            fetchAndServe(
                key = key,
                source = source,
                allowStale = shouldServeStale,
                onResult = onResult,
            )
        }
    }
}
