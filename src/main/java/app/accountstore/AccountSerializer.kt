/*
 * Converts the stored account proto to and from bytes for DataStore, and turns unparsable file
 * contents into the corruption error that DataStore's corruption handler reacts to.
 */
package app.accountstore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import datastore.AccountDataStore
import java.io.InputStream
import java.io.OutputStream

object AccountSerializer : Serializer<AccountDataStore> {
    /**
     * DataStore serves this when the file does not exist yet.
     */
    override val defaultValue: AccountDataStore = ProtoDefaults.defaultInstance()

    override suspend fun readFrom(input: InputStream): AccountDataStore {
        try {
            return AccountDataStore.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the error lets DataStore pass it to the corruption handler instead of
            // failing the read.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: AccountDataStore,
        output: OutputStream
    ) = t.writeTo(output)
}
