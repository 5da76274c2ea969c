package app.extension

import Eg.c
import Hg.g_2
import Hg.k0

/**
 * Non-matching elements are emitted without calling c.
 */
fun <T> g_2<T>.delayElement(millis: Long, elementMatcher: (T) -> Boolean): g_2<T> = k0 {
    if (elementMatcher(it)) {
        c(millis)
    }

    emit(it)
}
