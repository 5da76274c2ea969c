/*
 * Maps a GraphQL date-time scalar to OffsetDateTime through its ISO-8601 text, keeping the zone
 * offset in both directions.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.time.OffsetDateTime

object OffsetDateTimeAdapter : Adapter<OffsetDateTime> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffsetDateTime {
        // Null fails requireNotNull, and text without an offset or otherwise malformed makes
        // OffsetDateTime.parse throw.
        val value = requireNotNull(reader.nextString())
        return  OffsetDateTime.parse(value)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OffsetDateTime
    ) {
        // toString drops zero seconds and nanoseconds, but parse still reads that shorter form
        // back.
        val serialized = value.toString()
        writer.value(serialized)

    }

}
