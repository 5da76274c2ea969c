package proto.datastore

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Reads and updates the value [M] held by a DataStore on the given dispatcher. [updateData]
 * transforms a [B], the form a stored value is edited in (a proto message's builder, or [M] itself
 * for a plain value), and returns the value stored.
 */
interface SettingsStore<M, B> {

    suspend fun updateData(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        transform: suspend (B) -> B,
    ): M

    fun <T> transformDataOn(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        transform: suspend (M) -> T,
    ): Flow<T>

    suspend fun <T> readAndTransform(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        transform: suspend (M) -> T,
    ): T
}
