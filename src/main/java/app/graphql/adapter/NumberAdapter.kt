/*
 * Serializes SoothingHandleNumberInput for Apollo as a single integer field. toJson writes no
 * braces, so a wrapper such as obj() must open the object around it.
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

import input.SoothingHandleNumberInput

/**
 * Input-only adapter. It writes "number" through IntAdapter, the same adapter ColorAdapter uses per
 * channel.
 */
object NumberAdapter : Adapter<SoothingHandleNumberInput> {
    /**
     * No range or sign check is made, so a value such as 0 or -5 is sent as it is.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SoothingHandleNumberInput) {
        writer.name("number")
        // value.number is passed to the non-null IntAdapter, so it cannot be null here.
        IntAdapter.toJson(writer, customScalarAdapters, value.number)
    }

    /**
     * Always throws IllegalStateException, so this adapter cannot parse a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SoothingHandleNumberInput {
        error("Input type used in output position")
    }
}
