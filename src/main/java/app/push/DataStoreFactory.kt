package app.push

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import app.crypto.SecretKeyProvider

import android.content.Context

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile

import java.io.File

import datastore.AppDataStore

/**
 * Factory responsible for constructing and configuring the encrypted DataStore
 * that holds [AppDataStore].
 *
 * Responsibilities:
 * - Defines where the file is stored ([getStoreFile])
 * - Defines how data is serialized/deserialized ([StoreSerializer])
 * - Provides fallback behavior when data is corrupted ([defaultOnCorruption])
 */
internal object DataStoreFactory {
    /**
     * Creates a DataStore instance for [AppDataStore] with built-in corruption handling.
     *
     * If data corruption is detected, [defaultOnCorruption] provides the default
     * settings, which replace the corrupted contents.
     *
     * @param context Android context used to resolve the storage directory.
     * @param crypto Provides the secret key used to encrypt the store.
     *
     * @return A configured DataStore instance with corruption recovery.
     */
    internal fun createDataStore(
        context: Context,
        crypto: SecretKeyProvider
    ): DataStore<AppDataStore> = androidx.datastore.core.DataStoreFactory.create(
        serializer = StoreSerializer(
            secretKey = crypto.secretKey("app_data_store_key"),
        ),
        corruptionHandler = ReplaceFileCorruptionHandler { cause: CorruptionException -> defaultOnCorruption(cause) },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { getStoreFile(context) },
    )

    /**
     * Corruption recovery handler called when the DataStore file is corrupted.
     *
     * @param cause The corruption reported by DataStore.
     * @return Default [AppDataStore]
     */
    private fun defaultOnCorruption(
        cause: CorruptionException
    ): AppDataStore = StoreDefaults.defaultSettings()

    /**
     * Resolves the DataStore file location in app-private storage.
     *
     * @param context Context used to resolve the app's files directory.
     * @return File object for the DataStore file.
     */
    private fun getStoreFile(
        context: Context,
    ): File = context.dataStoreFile(fileName = "app_data_store.pb")
}
