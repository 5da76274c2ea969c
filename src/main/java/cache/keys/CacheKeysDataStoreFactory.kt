/*
 * Builds the DataStore that keeps cache-key timestamps as JSON in an app-private file, reading and
 * writing through CacheKeysSerializer. When a read fails with a CorruptionException, the file's
 * contents are replaced by CacheKeysDefaults.defaults, so callers get the defaults and never see
 * the error.
 */
package cache.keys

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private const val KEYS_FILENAME = "cache_entry_keys_data_store.json"

/**
 * Call this only once per file in a process, because DataStore does not allow two active instances
 * over the same file.
 */
fun createCacheKeysDataStore(
    context: Context,
    cacheKeysDataStoreSerializer: CacheKeysSerializer
): DataStore<CacheKeysData> {
    return DataStoreFactory.create(
        serializer = cacheKeysDataStoreSerializer,
        corruptionHandler = ReplaceFileCorruptionHandler { handleCorruption(it) },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { context.dataStoreFile(KEYS_FILENAME) },
    )
}

/**
 * Ignores the exception it is given and always answers with the defaults.
 */
private fun handleCorruption(it: CorruptionException): CacheKeysData {
    return CacheKeysDefaults.defaults
}
