package flows

import kotlin.time.Duration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/**
 * Holds back the values that match [predicate] for [timeout]: one replaced within that time is
 * dropped. Other values pass at once.
 */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounceIf(timeout: Duration, predicate: (T) -> Boolean): Flow<T> =
    debounce { if (predicate(it)) timeout else Duration.ZERO }
