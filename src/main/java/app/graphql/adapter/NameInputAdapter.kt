/*
 * Serializes a Name as one name string member through StringAdapter. Nothing is decoded, and the
 * enclosing braces come from whoever calls toJson.
 */
package app.graphql.adapter

import app.device2.Name
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NameInputAdapter: Adapter<Name> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Name {
        // Any attempt to decode fails at once with an IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Name) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
