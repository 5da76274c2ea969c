/*
 * Converts the settings message to and from the DataStore file as protobuf bytes, with
 * defaultSettings() as the value used before any data is written.
 */
package preferences.store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import datastore.AccountSelteRixServiceDataStore
import java.io.InputStream
import java.io.OutputStream

object SettingsSerializer : Serializer<AccountSelteRixServiceDataStore> {
    override val defaultValue: AccountSelteRixServiceDataStore = defaultSettings()

    override suspend fun readFrom(input: InputStream): AccountSelteRixServiceDataStore {
        try {
            return AccountSelteRixServiceDataStore.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException hands the failure to the store's corruption
            // handler, which replaces the data with defaults.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: AccountSelteRixServiceDataStore, output: OutputStream) {
        t.writeTo(output)
    }
}
