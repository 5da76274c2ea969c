package concurrency

import kotlinx.coroutines.yield

/**
 * A pause between the steps of an account operation, where a cancelled operation stops.
 */
object DelayHelper {
    suspend fun delay() = yield()
}
