/*
 * Serializes a ColorInput as GraphQL variables in Apollo's JSON writer. Only the toJson direction
 * is supported, because input types are sent and never parsed. The adapter writes field names
 * only, and whoever wraps it supplies the enclosing object braces.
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

import app.device2.ColorInput

object ColorInputAdapter : Adapter<ColorInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColorInput {
        // Input objects are never read from a response, so reaching this means an adapter was
        // wired into an output position.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ColorInput) {
        writer.name("color")
        // obj() wraps ColorAdapter so the color is emitted as a nested JSON object, inside its own
        // braces.
        ColorAdapter.obj().toJson(writer, customScalarAdapters, value.color)
    }
}
