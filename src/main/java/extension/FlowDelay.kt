package extension

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * Holds back each value that matches [predicate] for [duration]; a newer value arriving meanwhile
 * replaces it, so a short-lived matching value is never emitted. Other values pass at once.
 */
fun <T> Flow<T>.delayMatching(duration: Duration, predicate: (T) -> Boolean): Flow<T> =
    transformLatest { value ->
        if (predicate(value)) delay(duration)
        emit(value)
    }
