/*
 * Adapts a DataStore to the SettingsStore interface by passing each of the three calls to a
 * ProtoDataStoreClient built once over that store. Writes go through updateData with a builder
 * transformer. Reads go through transformDataOn as a Flow or readAndTransform as a single value.
 * The class adds no logic of its own, so all behaviour comes from the client.
 */
package app.datastore

import androidx.datastore.core.DataStore
import datastore.DataStoreMigrationDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import proto.datastore.ProtoDataStoreClient
import proto.datastore.SettingsStore

class DelegatingDataStore(private val dataStore: DataStore<DataStoreMigrationDataStore>) :
    SettingsStore<DataStoreMigrationDataStore, DataStoreMigrationDataStore.Builder> {

    /**
     * Built once per instance; the dataStore constructor field is used only here.
     */
    private val delegate =
        ProtoDataStoreClient<DataStoreMigrationDataStore, DataStoreMigrationDataStore.Builder>(dataStore)

    override suspend fun updateData(
        executionContext: CoroutineDispatcher,
        transformer: suspend (DataStoreMigrationDataStore.Builder) -> DataStoreMigrationDataStore.Builder
    ): DataStoreMigrationDataStore = delegate.updateData(executionContext, transformer)

    override fun <T> transformDataOn(
        dispatcher: CoroutineDispatcher,
        transform: suspend (DataStoreMigrationDataStore) -> T
    ): Flow<T> = delegate.transformDataOn(dispatcher, transform)

    /**
     * Forwards to readAndTransform, not updateData: the transform reads the value and writes
     * nothing.
     */
    override suspend fun <T> readAndTransform(
        executionContext: CoroutineDispatcher,
        transform: suspend (DataStoreMigrationDataStore) -> T
    ): T = delegate.readAndTransform(executionContext, transform)
}
