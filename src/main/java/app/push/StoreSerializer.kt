package app.push

import androidx.datastore.core.CorruptionException

import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

import javax.crypto.SecretKey

import app.crypto.CipherStreamCodec

import datastore.AppDataStore

/**
 * Serializes [AppDataStore] through an encrypting stream codec.
 *
 * A [CorruptionException] is thrown during reads if the stored bytes cannot be parsed as the proto.
 */
internal class StoreSerializer(
    secretKey: SecretKey
) : CipherStreamCodec<AppDataStore>(secretKey) {

    /**
     * DataStore returns this when no store file exists yet; it is built once per serializer.
     */
    override val defaultValue: AppDataStore = StoreDefaults.defaultSettings()

    override fun serialize(value: AppDataStore, stream: OutputStream) = value.writeTo(stream)

    override fun deserialize(stream: InputStream): AppDataStore = try {
        AppDataStore.parseFrom(stream)
    } catch (exception: InvalidProtocolBufferException) {
        // Wrapping the parse failure lets ReplaceFileCorruptionHandler reset the file to defaults
        // instead of failing every read.
        throw CorruptionException("Cannot read proto.", exception)
    }

}
