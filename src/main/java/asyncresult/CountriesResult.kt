package asyncresult

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** A load in progress, its value, or the error that ended it. */
sealed interface CountriesResult<out T> {
    data object Loading : CountriesResult<Nothing>

    data class Success<T>(val data: T) : CountriesResult<T>

    data class Failure(val error: Throwable) : CountriesResult<Nothing>
}

object CountriesFlowMapper {
    /** Emits Loading first, then each value of [flow] as Success, or its error as Failure. */
    fun <T> async(flow: Flow<T>): Flow<CountriesResult<T>> =
        flow.map<T, CountriesResult<T>> { CountriesResult.Success(it) }
            .onStart { emit(CountriesResult.Loading) }
            .catch { emit(CountriesResult.Failure(it)) }
}

object CountriesSource {
    /** The refresh signal: each value sent restarts the load. */
    fun create(): Channel<Unit> = Channel(Channel.CONFLATED)
}
