/*
 * Converts the stored Settings protobuf to and from bytes for DataStore, and supplies the default
 * account data when nothing has been stored yet.
 */
package app.account2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import datastore.Settings
import java.io.InputStream
import java.io.OutputStream

object AccountDataSerializer : Serializer<Settings> {

    override val defaultValue: Settings = defaultAccountData()

    override suspend fun readFrom(input: InputStream): Settings {
        return try {
            Settings.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Wrapping parse failures as CorruptionException lets the store's corruption handler
            // replace the unreadable file.
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    override suspend fun writeTo(t: Settings, output: OutputStream) = t.writeTo(output)
}
