/*
 * Converts CacheKeysData to and from a JSON object that maps each CacheKey to a Long, for use as a
 * DataStore serializer. readFrom reads the whole stream as UTF-8 text and decodes the map. writeTo
 * passes its work to writeJson, which encodes the map and writes it as UTF-8. A failure in either
 * direction is logged and then thrown again as a CorruptionException; on the read path, this lets
 * the store's corruption handler replace the file.
 */
package cache.keys

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.sensor.state.CacheKey
import timber.log.Timber

class CacheKeysSerializer(
    private val json: Json
) : Serializer<CacheKeysData> {
    override val defaultValue: CacheKeysData = CacheKeysDefaults.defaults

    override suspend fun readFrom(input: InputStream): CacheKeysData {
        return try {
            val text = BufferedReader(InputStreamReader(input, Charsets.UTF_8), 8 * 1024).use {
                it.readText()
            }
            // The CacheKey serializer is looked up in the Json instance's serializers module, so a
            // contextual serializer registered there takes effect. As a JSON map key, the CacheKey
            // must encode to a primitive unless that Json allows structured map keys.
            val keys = json.decodeFromString(
                MapSerializer(json.serializersModule.serializer<CacheKey>(), Long.serializer()),
                text
            )

            CacheKeysData(keys)
        } catch (ex: Exception) {
            // Any exception counts as corruption, including an I/O failure while reading the
            // stream and not only malformed JSON.
            Timber.e(ex, "Unable to read data")
            throw CorruptionException("Unable to read data", ex)
        }
    }

    override suspend fun writeTo(t: CacheKeysData, output: OutputStream) {
        writeJson(t, output)
    }

    suspend fun writeJson(data: CacheKeysData, stream: OutputStream) {
        try {
            val text = json.encodeToString(
                MapSerializer(json.serializersModule.serializer<CacheKey>(), Long.serializer()),
                data.keys
            )
            // use flushes the buffered text before closing, so none of the encoded map stays
            // behind in the 8 KB buffer.
            BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8), 8 * 1024).use {
                it.write(text)
            }
        } catch (ex: Exception) {
            Timber.e(ex, "Unable to write data")
            throw CorruptionException("Unable to write data", ex)
        }
    }
}
