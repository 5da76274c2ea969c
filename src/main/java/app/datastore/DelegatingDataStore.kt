package app.datastore

import androidx.datastore.core.DataStore
import datastore.DataStoreMigrationDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import proto.datastore.ProtoDataStoreClient
import proto.datastore.SettingsStore

/**
 * Adapts the DataStore to SettingsStore by forwarding each call to ProtoDataStoreClient.
 */
class DelegatingDataStore(private val dataStore: DataStore<DataStoreMigrationDataStore>) : SettingsStore {

    private val delegate = ProtoDataStoreClient(dataStore)

    override suspend fun updateData(
        executionContext: CoroutineDispatcher,
        transformer: suspend (DataStoreMigrationDataStore) -> DataStoreMigrationDataStore
    ): DataStoreMigrationDataStore = delegate.updateData(executionContext, transformer)

    /**
     * This is not a suspend function. It returns the flow built by transformDataOn.
     */
    override fun dataFlow(
        dispatcher: CoroutineDispatcher,
        transform: suspend (DataStoreMigrationDataStore) -> DataStoreMigrationDataStore
    ): Flow<DataStoreMigrationDataStore> = delegate.transformDataOn(dispatcher, transform)

    /**
     * runTransaction forwards to readAndTransform, not updateData. The names differ, so check the
     * delegate before swapping one for the other.
     */
    override suspend fun runTransaction(
        executionContext: CoroutineDispatcher,
        transform: suspend (DataStoreMigrationDataStore) -> DataStoreMigrationDataStore
    ): DataStoreMigrationDataStore = delegate.readAndTransform(executionContext, transform)
}
