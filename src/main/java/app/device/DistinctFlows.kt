/*
 * Pairs each emitted value with the one before it, with null before the first.
 */
package app.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.distinctFlow() = flow<Pair<T?, T>> {
    var prev: T? = null
    collect { value ->
        emit(prev to value)
        prev = value
    }
}
