/*
 * Re-emits every element of the flow, suspending for the given milliseconds before each element
 * the matcher accepts.
 */
package app.extension

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

fun <T> Flow<T>.delayElement(millis: Long, elementMatcher: (T) -> Boolean): Flow<T> = transform {
    if (elementMatcher(it)) {
        delay(millis)
    }

    emit(it)
}
