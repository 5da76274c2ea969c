/*
 * Creates the DataStore that holds the migration-done flags, using SettingsSerializer for bytes
 * and one fixed file in the app's datastore directory. When a read throws CorruptionException, the
 * handler puts buildFallback's value in its place and writes it over the file.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import datastore.DataStoreMigrationDataStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DataStoreFactory {

    /**
     * Each call opens a new store on the same file, and DataStore permits only one active instance
     * per file in a process, so callers keep the first result.
     */
    fun createDataStore(context: Context): DataStore<DataStoreMigrationDataStore> = androidx.datastore.core.DataStoreFactory.create(
        serializer = SettingsSerializer,
        corruptionHandler = ReplaceFileCorruptionHandler { buildFallback(it) },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { dataStoreFile(context) }
    )

    // A corrupted file is replaced by the default instance with all migration flags set.
    private fun buildFallback(exception: CorruptionException): DataStoreMigrationDataStore = DataStoreDefaults.defaultInstance().toBuilder()
        .setIsAccountSelteRixServiceMigrationDone(true)
        .setIsAccountSelteRixMigrationDone(true)
        .setIsAccountEvreRoMigrationDone(true)
        .setIsAccountDorraRixMigrationDone(true)
        .setIsAppAccountMigrationDone(true)
        .setIsAppMigrationDone(true)
        .build()

    private fun dataStoreFile(context: Context): File = context.dataStoreFile("data_store_migration_data_store.pb")
}
