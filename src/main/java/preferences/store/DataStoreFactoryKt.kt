/*
 * Builds the proto-backed DataStore for the account settings message. SettingsSerializer handles
 * the bytes, and a corruption handler falls back to defaultSettings(). Background work runs in an
 * IO scope, and the store file is resolved from the app context.
 */
package preferences.store

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import datastore.AccountSelteRixServiceDataStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun createDataStore(context: Context): DataStore<AccountSelteRixServiceDataStore> {
    // SupervisorJob keeps one failed child from cancelling the whole scope, and produceFile defers
    // locating the file until the store needs it.
    return DataStoreFactory.create(
        serializer = SettingsSerializer,
        corruptionHandler = ReplaceFileCorruptionHandler(::defaultOnCorruption),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = {
            settingsFile(context)
        }
    )
}

/**
 * Swaps unreadable stored data for the defaults so that reads do not keep failing.
 */
private fun defaultOnCorruption(e: CorruptionException) = defaultSettings()

private fun settingsFile(context: Context): File =
    context.dataStoreFile(
        "account_sensor_safe_service_store.pb"
    )
