package proto.datastore

import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class ProtoDataStoreHelper(
    private val dataStore: DataStore<Any?>
) : ProtoDataStore {

    // Update the datastore data with dispatcher context
    override suspend fun updateData(
        dispatcher: CoroutineDispatcher,
        transform: suspend (Any?) -> Any?
    ): Any? {
        return withContext(dispatcher) {
            // Whatever transform returns is stored as is, null included. A throw aborts the write.
            dataStore.updateData { protoData ->
                transform(protoData)
            }
        }
    }

    // Transform data on a dispatcher within a Flow
    override fun transformDataOn(
        dispatcher: CoroutineDispatcher,
        transform: suspend (Any?) -> Any?
    ): Flow<Any?> {
        // flowOn runs the reads and transform on dispatcher, while collection stays in the
        // caller's context.
        return MappedFlowRelay(dataStore.data, transform).flowOn(dispatcher)
    }

    override suspend fun readAndTransform(
        dispatcher: CoroutineDispatcher,
        transform: suspend (Any?) -> Any?
    ): Any? {
        return withContext(dispatcher) {
            // Reads one current value and stops collecting.
            val data = dataStore.data.first()
            transform(data)
        }
    }

    // Flow relay emits Any? and maps via suspend function
    class MappedFlowRelay(
        private val flow: Flow<Any?>,
        private val transform: suspend (Any?) -> Any?
    ) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            flow.collect(MappedCollectorRelay(collector, transform))
        }

        private class MappedCollectorRelay(
            private val downstream: FlowCollector<Any?>,
            private val transform: suspend (Any?) -> Any?
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A throw from transform ends the whole collection.
                downstream.emit(transform(value))
            }
        }
    }
}
