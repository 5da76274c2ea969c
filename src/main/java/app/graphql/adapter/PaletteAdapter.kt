/*
 * Serializes a Mirrored input value into GraphQL variables by writing its palette as a list of
 * color objects. The adapter supports writing only, because input types never appear in responses.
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

import app.device2.Mirrored

object PaletteAdapter : Adapter<Mirrored> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Mirrored {
        // Always throws, so this object never builds a Mirrored; it only writes one.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Mirrored) {
        writer.name("palette")
        // list() writes a JSON array and obj() wraps each element in braces. For example, a
        // palette of two colors becomes [{…},{…}], and an empty palette becomes [].
        ColorAdapter.obj().list().toJson(writer, customScalarAdapters, value.palette)
    }
}
