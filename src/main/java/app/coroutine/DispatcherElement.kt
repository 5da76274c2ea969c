/*
 * Pairs a coroutine dispatcher with a coroutine scope as one element, keyed by its companion
 * object.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import r4.s_2

/**
 * dispatcher와 coroutine scope를 포함하는 요소입니다.
 */
class DispatcherElement(
    val dispatcher: CoroutineDispatcher,
    val coroutineScope: CoroutineScope
): s_2.b_2 {
    override val key: s_2.c_2<DispatcherElement>
        get() = Key

    /**
     * Every instance returns this same companion as its key.
     */
    companion object Key: s_2.c_2<DispatcherElement>
}
