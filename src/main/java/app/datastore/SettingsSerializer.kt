/*
 * Converts the migration-flags proto to and from DataStore's byte streams, and turns parse
 * failures into CorruptionException.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import datastore.DataStoreMigrationDataStore
import java.io.InputStream
import java.io.OutputStream

object SettingsSerializer : Serializer<DataStoreMigrationDataStore> {

    /**
     * DataStore returns this value when no file exists yet.
     */
    override val defaultValue: DataStoreMigrationDataStore = DataStoreDefaults.defaultInstance()

    override suspend fun readFrom(input: InputStream): DataStoreMigrationDataStore = try {
        DataStoreMigrationDataStore.parseFrom(input)

    } catch (exception: InvalidProtocolBufferException) {
        // DataStore answers this exception type by calling the ReplaceFileCorruptionHandler set up
        // in DataStoreFactory.
        throw CorruptionException("Cannot read proto.", exception)
    }

    override suspend fun writeTo(t: DataStoreMigrationDataStore, output: OutputStream) {
        t.writeTo(output)
    }
}
