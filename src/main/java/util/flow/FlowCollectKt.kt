package util.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits each value paired with the value before it (null for the first one).
fun <T> Flow<T>.launchCollection(): Flow<Pair<T?, T>> = flow {
    var oldValue: T? = null
    collect { newValue ->
        emit(oldValue to newValue)
        // Updated after emit, so each pair carries the previous value.
        oldValue = newValue
    }
}
