package fetch

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * One load of a value as a screen shows it: still loading, loaded, or failed.
 */
sealed interface FetchState<out T> {
    data object Loading : FetchState<Nothing>
    data class Success<out T>(val value: T) : FetchState<T>
    data class Error(val cause: Throwable) : FetchState<Nothing>
}

/**
 * Loading first, then every value as Success; a failure ends the flow with one Error.
 */
fun <T> Flow<T>.asFetchStateFlow(): Flow<FetchState<T>> =
    map<T, FetchState<T>> { FetchState.Success(it) }
        .onStart { emit(FetchState.Loading) }
        .catch { emit(FetchState.Error(it)) }

/** Requests that come in faster than they are handled collapse into the newest one. */
fun <T> createRequestChannel(): Channel<T> = Channel(Channel.CONFLATED)

fun createRefreshChannel(): Channel<Unit> = createRequestChannel()

suspend fun Channel<Unit>.sendRefresh() = send(Unit)
