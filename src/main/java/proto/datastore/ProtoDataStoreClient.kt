/*
 * Exposes a protobuf DataStore through SettingsStore, running reads and writes on a caller-given
 * dispatcher. Updates convert the stored message to its builder, let the caller edit it, then
 * build and store the result; reads take one snapshot or map each emitted message through
 * MappedFlow.
 */
package proto.datastore

import androidx.datastore.core.DataStore
import com.google.protobuf.GeneratedMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

// Wrapper that handles dispatcher context
class ProtoDataStoreClient<M : GeneratedMessage, B : GeneratedMessage.Builder<B>>(
    private val dataStore: DataStore<M>
) : SettingsStore<M, B> {

    override suspend fun updateData(
        dispatcher: CoroutineDispatcher,
        transform: suspend (B) -> B
    ): M = withContext(dispatcher) {
        dataStore.updateData { protoData ->
            @Suppress("UNCHECKED_CAST")
            val builder = when (val b = protoData.toBuilder()) {
                // Either failure aborts the DataStore update, so the stored message stays
                // unchanged and the exception reaches the caller.
                null -> throw IllegalStateException("Failed to convert protoData to builder")
                else -> b as? GeneratedMessage.Builder<*>
                    ?: throw IllegalStateException("Builder is not of expected type")
            } as B
            // The transform may edit and return this builder or return another one; only the built
            // result is stored.
            val result = transform(builder)
            val built = result.build()
            @Suppress("UNCHECKED_CAST")
            built as? M
                ?: throw IllegalStateException("Built object is not of expected Data type")
        }
    }

    override fun <T> transformDataOn(
        dispatcher: CoroutineDispatcher,
        transform: suspend (M) -> T
    ): Flow<T> {
        // flowOn moves upstream collection and each transform call onto dispatcher, while
        // downstream collection stays in the caller's context.
        return MappedFlow(dataStore.data, transform).flowOn(dispatcher)
    }

    override suspend fun <T> readAndTransform(
        dispatcher: CoroutineDispatcher,
        transform: suspend (M) -> T
    ): T = withContext(dispatcher) {
        // first() takes the current value and stops collecting, so later updates are not seen.
        val data = dataStore.data.first()
        transform(data)
    }

    // Helper for mapping a Flow
    class MappedFlow<A, B>(
        private val flow: Flow<A>,
        private val transform: suspend (A) -> B
    ) : Flow<B> {
        override suspend fun collect(collector: FlowCollector<B>) {
            flow.collect(MappedCollector(collector, transform))
        }

        private class MappedCollector<A, B>(
            private val downstream: FlowCollector<B>,
            private val transform: suspend (A) -> B
        ) : FlowCollector<A> {
            override suspend fun emit(value: A) {
                downstream.emit(transform(value))
            }
        }
    }
}
