package cache

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PageCache {

    private val jobs = mutableMapOf<Any?, Deferred<Result<Unit>>>()
    private val mutex = Mutex()

    /**
     * Atomically gets or starts the fetch coroutine under the mutex so that
     * no two callers can both observe the entry as missing and each start their own run.
     * A cancelled entry is replaced by a new run.
     */
    private suspend fun startFetch(
        reference: Any?,
        fetch: suspend () -> Unit
    ): Deferred<Result<Unit>> =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                jobs[reference].takeIf { it != null && !it.isCancelled }
                    ?: async {
                        @Suppress("TooGenericExceptionCaught")
                        runCatching { fetch() }
                    }.also {
                        jobs[reference] = it
                    }
            }
        }

    suspend fun load(
        reference: Any?,
        fetch: suspend () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            try {
                while (isActive) {
                    val deferred = startFetch(reference, fetch)
                    try {
                        // await throws if the entry was cancelled, and getOrThrow rethrows a
                        // failure that runCatching captured from fetch.
                        deferred.await().getOrThrow()
                        break
                    } catch (ex: Throwable) {
                        // Rethrows when the caller itself is cancelled, so that case ends the loop
                        // instead of retrying.
                        ensureActive()
                        // Retry while the cache entry was cancelled (e.g. by cancelEntry)
                        // or is still running; otherwise this is a genuine fetch error.
                        val current = mutex.withLock { jobs[reference] }
                        if (!deferred.isCancelled && current?.isCancelled != true && current?.isActive != true) {
                            throw ex
                        }
                    }
                }
            } finally {
                mutex.withLock {
                    // A still-running entry stays shared with other waiters; a finished or
                    // cancelled one is dropped so the next load fetches again.
                    jobs[reference].takeIf { it?.isActive != true }?.also {
                        jobs.remove(reference)
                    }
                }
            }
        }
    }

    suspend fun cancelEntry(reference: Any?) =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // The cancelled entry stays in the map; waiters then retry and startFetch replaces
                // it.
                jobs[reference]?.cancel()
            }
        }
}
