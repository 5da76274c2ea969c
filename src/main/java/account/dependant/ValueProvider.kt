package account.dependant

import kotlinx.coroutines.flow.Flow

/** Single-method supplier of a stream of [T]; each call to invoke hands one back. */
interface ValueProvider<T> {
    operator fun invoke(): Flow<T>
}
