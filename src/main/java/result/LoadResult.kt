package result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * A load as a screen shows it: still running, done with its data, or failed.
 */
sealed interface LoadResult<out T> {
    data object Loading : LoadResult<Nothing>
    data class Success<T>(val data: T) : LoadResult<T>
    data class Error(val error: Throwable) : LoadResult<Nothing>
}

/**
 * Starts with Loading, wraps each value in Success, and ends with Error when the flow fails.
 */
fun <T> Flow<T>.asResult(): Flow<LoadResult<T>> =
    map<T, LoadResult<T>> { LoadResult.Success(it) }
        .onStart { emit(LoadResult.Loading) }
        .catch { emit(LoadResult.Error(it)) }
