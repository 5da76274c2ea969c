/*
 * Builds the DataStore for the account proto, backed by a fixed file name under the app's
 * datastore directory.
 */
package app.accountstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import datastore.AccountDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SensorStoreFactory {
    /**
     * Each call makes a new store on the same file. DataStore allows only one active instance per
     * file, so callers keep and reuse one.
     */
    fun create(context: Context): DataStore<AccountDataStore> =
        DataStoreFactory.create(
            serializer = AccountSerializer,
            corruptionHandler = ReplaceFileCorruptionHandler {
                // Runs when AccountSerializer throws CorruptionException: the file is overwritten
                // with an empty message so reads do not fail.
                ProtoDefaults.defaultInstance()
            },
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { context.dataStoreFile("account_sensor_safe_store.pb") }
        )
}
