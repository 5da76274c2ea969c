/*
 * Serializes SoothingHandleColorInput as the integer fields of a GraphQL input object for Apollo.
 * The braces come from a wrapper such as obj(), not from toJson. Reading is not supported.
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

import input.SoothingHandleColorInput

/**
 * All three channels are always written, in red, green, blue order, through IntAdapter.
 */
object ColorAdapter : Adapter<SoothingHandleColorInput> {
    /**
     * No range is checked, so an out-of-range channel such as 300 or -1 is written unchanged.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SoothingHandleColorInput) {
        writer.name("red")
        IntAdapter.toJson(writer, customScalarAdapters, value.red)
        writer.name("green")
        IntAdapter.toJson(writer, customScalarAdapters, value.green)
        writer.name("blue")
        IntAdapter.toJson(writer, customScalarAdapters, value.blue)
    }

    /**
     * Always throws IllegalStateException, because the input type is never read back.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SoothingHandleColorInput {
        error("Input type used in output position")
    }
}
