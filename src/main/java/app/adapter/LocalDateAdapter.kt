/*
 * Maps a GraphQL date scalar to LocalDate through its ISO-8601 text form (year-month-day), in both
 * directions.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.time.LocalDate

object LocalDateAdapter : Adapter<LocalDate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalDate {
       // A null string fails requireNotNull with IllegalArgumentException, and malformed text
       // makes LocalDate.parse throw DateTimeParseException.
       val value = requireNotNull(reader.nextString())
        return  LocalDate.parse(value)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocalDate
    ) {
        // LocalDate.toString gives the same ISO form that parse accepts, so values round-trip.
        val serialized = value.toString()
        writer.value(serialized)

    }

}
