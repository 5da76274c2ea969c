/*
 * Serializes a Brightness as a single rawValue integer member for a GraphQL input, and rejects any
 * attempt to read one back. toJson writes only the name and value and no braces, so the caller
 * must open the enclosing object first, as PresetInputAdapter does by wrapping this adapter with
 * obj().
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

import app.device2.Brightness

object BrightnessInputAdapter: Adapter<Brightness> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Brightness {
        // Any decode fails at once, so this adapter works only when building a request.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Brightness) {
        writer.name("rawValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
}
