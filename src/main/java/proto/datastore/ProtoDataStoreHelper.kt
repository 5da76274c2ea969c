/*
 * Implements SettingsStore over a DataStore whose stored type is also the update type, so
 * transforms receive and return the stored value directly. Every read and write runs on a
 * caller-given dispatcher, and flows pass each value through MappedFlowRelay.
 */
package proto.datastore

import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class ProtoDataStoreHelper<T>(
    private val dataStore: DataStore<T>
) : SettingsStore<T, T> {

    // Update the datastore data with dispatcher context
    override suspend fun updateData(
        dispatcher: CoroutineDispatcher,
        transform: suspend (T) -> T
    ): T {
        return withContext(dispatcher) {
            // DataStore runs this transform as one update; if it throws, nothing is written and
            // the exception propagates to the caller.
            dataStore.updateData { protoData ->
                transform(protoData)
            }
        }
    }

    // Transform data on a dispatcher within a Flow
    override fun <R> transformDataOn(
        dispatcher: CoroutineDispatcher,
        transform: suspend (T) -> R
    ): Flow<R> {
        // Collection of dataStore.data and each transform call run on dispatcher, and each collect
        // starts a fresh upstream collection.
        return MappedFlowRelay(dataStore.data, transform).flowOn(dispatcher)
    }

    override suspend fun <R> readAndTransform(
        dispatcher: CoroutineDispatcher,
        transform: suspend (T) -> R
    ): R {
        return withContext(dispatcher) {
            // Only the current value is read; updates made afterwards are not observed by this
            // call.
            val data = dataStore.data.first()
            transform(data)
        }
    }

    // Flow relay that maps each value via a suspend function
    class MappedFlowRelay<A, B>(
        private val flow: Flow<A>,
        private val transform: suspend (A) -> B
    ) : Flow<B> {
        override suspend fun collect(collector: FlowCollector<B>) {
            flow.collect(MappedCollectorRelay(collector, transform))
        }

        private class MappedCollectorRelay<A, B>(
            private val downstream: FlowCollector<B>,
            private val transform: suspend (A) -> B
        ) : FlowCollector<A> {
            override suspend fun emit(value: A) {
                downstream.emit(transform(value))
            }
        }
    }
}
