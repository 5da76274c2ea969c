/*
 * Builds the DataStore that keeps account Settings in one file in the app's datastore directory,
 * using the serializer above and resetting to default data when the file cannot be read.
 */
package app.account2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import datastore.Settings
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val accountDataStore = "app_account_data_store.pb"

/**
 * Each call creates a new store, and DataStore throws when two active stores use the same file, so
 * create it only once.
 */
fun createAccountDataStore(context: Context): DataStore<Settings> {
    return DataStoreFactory.create(
        AccountDataSerializer,
        // Corrupted data is replaced with the defaults
        corruptionHandler = ReplaceFileCorruptionHandler { defaultAccountData() },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { context.accountDataFile }
    )
}

private val Context.accountDataFile: File
    get() = dataStoreFile(accountDataStore)
